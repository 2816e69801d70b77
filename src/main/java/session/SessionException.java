/*
 * An IOException for a failed streaming session, made from a message, a cause, or both, as in its
 * superclass.
 */
package session;

import java.io.IOException;

/**
 * A failure of a streaming session.
 */
public class SessionException extends IOException {
    public SessionException(String message) {
        super(message);
    }

    public SessionException(Throwable cause) {
        super(cause);
    }

    public SessionException(String message, Throwable cause) {
        super(message, cause);
    }
}
