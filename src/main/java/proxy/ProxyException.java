package proxy;

/**
 * An error of the local proxy server.
 */
public class ProxyException extends Exception {
    /**
     * Carries the cause so the underlying failure stays in the stack trace.
     */
    public ProxyException(String message, Throwable cause) {
        super(message, cause);
    }
}
