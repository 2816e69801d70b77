/*
 * Finds the encoder delay and padding sample counts in an iTunSMPB entry. The entry is held in an
 * ID3 comment frame or in an internal frame with the matching domain. Entries are tried in order,
 * and the scan stops at the first one that parses. Both fields stay -1 until a parse succeeds.
 */
package app.cache;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfo {
    /**
     * Skips one leading 8-digit hex group and captures the next two. For example, " 00000001
     * 00000210 00000A4C" gives delay 528 and padding 2636.
     */
    public static final Pattern GAPLESS_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int delaySamples = -1;
    public int paddingSamples = -1;

    public final void applyMetadata(Metadata metadata) {
        int index = 0;
        while (true) {
            if (index >= metadata.length()) {
                return;
            }
            Metadata.Entry entry = metadata.get(index);
            if (entry instanceof CommentFrame) {
                CommentFrame commentFrame = (CommentFrame) entry;
                // A matching entry that fails to parse does not end the scan.
                if ("iTunSMPB".equals(commentFrame.description) && parseSmpb(commentFrame.text)) {
                    return;
                }
            } else if (entry instanceof InternalFrame) {
                InternalFrame internalFrame = (InternalFrame) entry;
                if ("com.apple.iTunes".equals(internalFrame.domain) && "iTunSMPB".equals(internalFrame.description) && parseSmpb(internalFrame.text)) {
                    return;
                }
            }
            index++;
        }
    }

    public final boolean parseSmpb(String smpb) {
        Matcher matcher = GAPLESS_PATTERN.matcher(smpb);
        if (matcher.find()) {
            try {
                String delayHex = matcher.group(1);
                int parseInt = Integer.parseInt(delayHex, 16);
                int parseInt2 = Integer.parseInt(matcher.group(2), 16);
                // Fails only when both values are zero, leaving both fields as they were. A group
                // above 7FFFFFFF overflows int and fails through the catch.
                if (parseInt <= 0) {
                    if (parseInt2 <= 0) {
                        return false;
                    }
                }
                this.delaySamples = parseInt;
                this.paddingSamples = parseInt2;
                return true;
            } catch (NumberFormatException unused) {
                return false;
            }
        }
        return false;
    }
}
