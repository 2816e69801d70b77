package strings;

/**
 * Appends a value and then a suffix to a builder, and returns the builder's text.
 */
public final class PathUtils {

    public static String appendLong(StringBuilder sb, String suffix, long value) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendString(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
