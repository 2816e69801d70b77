package net;

/**
 * The address of the app server's API.
 */
public final class ApiService {
    public final String baseUrl;

    public ApiService(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
