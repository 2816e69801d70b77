/*
 * Exercises DelegatingHandler, whose behaviour is chosen by the integer passed along with the
 * wrapped object. The same constructor yields a sample-time converter, a track mapper, a codec
 * scorer and a refresh-rate updater. It also yields a component getter, a listener dispatcher, a
 * future resolver and a clip predicate. Each test builds handlers from an object and a type
 * number, then checks the one method that pairing serves.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.view.Display;

import androidx.camera.core.impl.CameraRepository;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.cache.FlacStreamInfo;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import core.PlayerCallbacks;
import core.PlayerConfig;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.TrackInfo;
import media.TrackSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

import video.FrameReleaseTimer;

@RunWith(RobolectricTestRunner.class)
public class DelegatingHandlerTest {

    /**
     * Builds a format that carries only a sample MIME type, which is enough for the codec score
     * check.
     */
    private static Format format(String mimeType) {
        return new Format.Builder().setSampleMimeType(mimeType).build();
    }


    @Test
    public void toTargetTimeGivesTheSampleIndexWithinTheStream() {
        // 441,000 samples at 44,100 Hz make ten seconds of audio.
        DelegatingHandler handler = new DelegatingHandler(new FlacStreamInfo(4096, 4096, 0, 0, 44100, 2, 16, 441_000, null, null), 0);
        // Microseconds map to a sample index: 2,000,000 × 44,100 / 1,000,000 = 88,200. A time past
        // the end clamps to the last sample, 440,999, and a negative time clamps to 0.
        assertEquals(88_200, handler.toTargetTime(2_000_000));
        assertEquals(440_999, handler.toTargetTime(60_000_000));
        assertEquals(0, handler.toTargetTime(-5));
    }

    @Test
    public void applyReturnsTheTrackAndNeedsASource() {
        TrackInfo track = new TrackInfo();
        assertSame(track, new DelegatingHandler(new TrackSource(), 0).apply(track));
        // A null source makes apply throw NullPointerException instead of returning the track.
        assertThrows(NullPointerException.class, () -> new DelegatingHandler(null, 0).apply(track));
    }

    @Test
    public void scoreTellsWhetherTheCodecSupportsTheFormat() {
        MediaCodecInfo aac = MediaCodecInfo.newInstance("c2.android.aac.decoder", "audio/mp4a-latm", "audio/mp4a-latm",
            null, false, true, false, false, false);
        // The score is 1 when the codec's MIME type matches the format's, and 0 otherwise.
        assertEquals(1, new DelegatingHandler(format("audio/mp4a-latm"), 0).getScore(aac));
        assertEquals(0, new DelegatingHandler(format("audio/opus"), 0).getScore(aac));
    }

    @Test
    public void refreshRateSetsTheVsyncTimingOrUnsetsItWithoutADisplay() {
        Display display = ShadowDisplay.getDefaultDisplay();
        org.robolectric.Shadows.shadowOf(display).setRefreshRate(60f);
        FrameReleaseTimer timer = new FrameReleaseTimer();
        DelegatingHandler handler = new DelegatingHandler(timer, 0);
        // At 60 Hz the vsync period is 1,000,000,000 / 60 = 16,666,666 ns, and the offset is 80%
        // of that, truncated to 13,333,332 ns.
        handler.updateRefreshRate(display);
        assertEquals(16_666_666, timer.vsyncDurationNs);
        assertEquals(13_333_332, timer.vsyncOffsetNs);
        // A null display resets both fields to ExoPlayer's C.TIME_UNSET, which is Long.MIN_VALUE +
        // 1.
        handler.updateRefreshRate(null);
        assertEquals(-9223372036854775807L, timer.vsyncDurationNs);
        assertEquals(-9223372036854775807L, timer.vsyncOffsetNs);
    }

    @Test
    public void getReturnsTheComponent() {
        RenderersFactory renderers = (handler, video, audio, text, metadata) -> new com.google.android.exoplayer2.Renderer[0];
        // Type 15 returns the wrapped renderers factory itself and type 3 returns the component
        // held by a PlayerConfig. Type 16 casts its object to a type a plain Object is not, so it
        // throws ClassCastException.
        assertSame(renderers, new DelegatingHandler(renderers, 15).get());
        Object component = new Object();
        assertSame(component, new DelegatingHandler(new PlayerConfig(component), 3).get());
        assertThrows(ClassCastException.class, () -> new DelegatingHandler(component, 16).get());
    }

    @Test
    public void invokeCallsTheListenerMethodOfItsType() {
        List<String> calls = new ArrayList<>();
        // The proxy listener does not react; it records each callback's method name and the class
        // of its first argument.
        Player.Listener listener = (Player.Listener) Proxy.newProxyInstance(Player.Listener.class.getClassLoader(),
            new Class<?>[] {Player.Listener.class}, (proxy, method, args) -> {
                calls.add(method.getName() + ":" + args[0].getClass().getSimpleName());
                return null;
            });
        PlayerCallbacks.Player player = new PlayerCallbacks.Player();
        // Filled so that the player-callbacks event, type 21, has media metadata to report.
        player.mediaMetadata = MediaMetadata.EMPTY;
        // Each pair is a type number and the payload it dispatches. Types 20 and 19 both reach
        // onCues, one with a CueGroup and one with a plain list, while type 18 passes its
        // MediaMetadata straight to onMediaMetadataChanged.
        Object[][] events = {{23, DeviceInfo.UNKNOWN}, {22, new Metadata()}, {21, new PlayerCallbacks(player)}, {20, CueGroup.EMPTY_TIME_ZERO},
            {19, new ArrayList<>()}, {18, MediaMetadata.EMPTY}, {0, VideoSize.UNKNOWN}};
        for (Object[] event : events) {
            new DelegatingHandler(event[1], (Integer) event[0]).invoke(listener);
        }
        assertEquals(Arrays.asList("onDeviceInfoChanged:DeviceInfo", "onMetadata:Metadata", "onMediaMetadataChanged:MediaMetadata",
            "onCues:CueGroup", "onCues:ArrayList", "onMediaMetadataChanged:MediaMetadata", "onVideoSizeChanged:VideoSize"), calls);
    }

    @Test
    public void completersFollowTheFutureTheyWrap() throws Exception {
        SettableFuture<String> source = SettableFuture.create();
        // The type 0 handler serves as the resolver for CallbackToFutureAdapter, so the adapter's
        // future completes with whatever value the wrapped future receives.
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(new DelegatingHandler(source, 0));
        assertFalse(future.isDone());
        source.set("value");
        assertEquals("value", future.get());
        // Type 5 with a camera repository resolves at once, so its future is already done when it
        // is returned.
        assertTrue(CallbackToFutureAdapter.getFuture(new DelegatingHandler(new CameraRepository(), 5)).isDone());
    }

    @Test
    public void testAppliesThePredicateToTheClipItem() {
        java.util.function.Predicate<ClipData.Item> hasText = item -> item.getText() != null;
        DelegatingHandler handler = new DelegatingHandler(hasText, 0);
        // test hands the clip item to the wrapped predicate and returns its answer.
        assertTrue(handler.test(new ClipData.Item("text")));
        assertFalse(handler.test(new ClipData.Item((CharSequence) null)));
    }
}
