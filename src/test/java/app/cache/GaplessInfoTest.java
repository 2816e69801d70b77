/*
 * Checks how GaplessInfo reads encoder delay and padding from iTunSMPB text, in either a comment
 * frame or an internal frame, and that an entry with both values zero is refused.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GaplessInfoTest {

    @Test
    public void readsSmpbFromCommentOrInternalFrame() {
        GaplessInfo info = new GaplessInfo();
        // The all-zero comment is rejected, so the internal frame after it gives the values.
        info.applyMetadata(new Metadata(new CommentFrame("eng", "iTunSMPB", " 00000000 00000000 00000000 00000000"),
                new InternalFrame("com.apple.iTunes", "iTunSMPB", " 00000000 00000840 000001CA 0000000000046E00")));
        // The second and third hex fields give delay and padding: 0x840 = 2112 and 0x1CA = 458.
        assertEquals(2112, info.delaySamples);
        assertEquals(458, info.paddingSamples);

        GaplessInfo fromComment = new GaplessInfo();
        fromComment.applyMetadata(new Metadata(new CommentFrame("eng", "iTunSMPB", " 00000000 00000010 00000000")));
        // A three-field string is enough: 0x10 gives a delay of 16 and the padding is 0.
        assertEquals(16, fromComment.delaySamples);
        assertEquals(0, fromComment.paddingSamples);

        GaplessInfo rejected = new GaplessInfo();
        // With both delay and padding zero, parseSmpb returns false and both fields keep their
        // initial -1.
        assertFalse(rejected.parseSmpb(" 00000000 00000000 00000000"));
        assertEquals(-1, rejected.delaySamples);
        assertEquals(-1, rejected.paddingSamples);
    }
}
