package codec;

/**
 * Thrown when the device's codec list can't be queried.
 */
public class CodecQueryException extends Exception {
    public CodecQueryException(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }
}
