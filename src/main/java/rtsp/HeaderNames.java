/*
 * Maps an RTSP header name, in any letter case, to its spelling in a fixed list of standard names.
 * A name not in the list comes back as given.
 */
package rtsp;

import com.google.common.base.Ascii;

public final class HeaderNames {
    private static final String[] STANDARD_NAMES = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};

    private HeaderNames() {
    }

    /** The standard spelling of an RTSP header name, matched ignoring case; others as given. */
    public static String toStandardName(String name) {
        // A linear scan of the list. Ascii.equalsIgnoreCase folds only ASCII letters, so "cseq"
        // and "CSEQ" both return "CSeq".
        for (String standard : STANDARD_NAMES) {
            if (Ascii.equalsIgnoreCase(standard, name)) {
                return standard;
            }
        }
        return name;
    }
}
