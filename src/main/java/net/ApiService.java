package net;

/**
 * The server API that a client is built on: where its requests go.
 */
public class ApiService {

    public final String baseUrl;

    /**
     * The base URL is kept as given; nothing here checks or normalizes it.
     */
    public ApiService(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
