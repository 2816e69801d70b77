/*
 * Checks AdCallbackBridge, which is built from a target and an int type and plays a different role
 * for each pair. With an extractor input it reads ID3 metadata; with a StreamPeriod and type 14 it
 * handles track load completion, errors, track timings, source info and preparation; with type 0
 * it caches an app-switch answer; with type 16 it carries banner events; with type 24 it carries
 * full-video events. StreamPeriod tests build a period whose loadCallback is also a bridge, then
 * call a separate bridge directly and check the period's loaders, client and source.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import adapter.BannerAdHolder;
import adapter.BannerLoader;
import app.ads.adapter.AdCallbackAdapter;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.upstream.Loader;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import com.google.common.collect.ImmutableList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import gdt.AdErrorWrapper;

import mediation.GdtFullVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.apis.stk.bean.AppSwitchBean;
import stream.ChannelFactory;
import stream.MediaTrack;
import stream.SessionTiming;
import stream.StreamPeriod;
import stream.StreamSource;
import stream.TrackLoader;
import stream.TrackTiming;

@RunWith(RobolectricTestRunner.class)
public class AdCallbackBridgeTest {
    /**
     * Short alias for the ExoPlayer marker of an unset time, used for timestamps, durations and
     * seek positions.
     */
    private static final long UNSET = C.TIME_UNSET;

    /**
     * Builds one ID3v2.4 tag holding a single UTF-8 text frame; sizes are written as a single
     * byte, so they stay correct only while they are below 128.
     */
    private static byte[] id3Tag(String frameId, String text) throws IOException {
        byte[] value = text.getBytes("UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Ten-byte tag header whose last byte is the body size: a 10-byte frame header, 1 encoding
        // byte and the text, so "Title" gives 16 and 26 bytes in all.
        out.write(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) (10 + 1 + value.length)});
        out.write(frameId.getBytes("US-ASCII"));
        // Four frame-size bytes (encoding byte plus text), two flag bytes, then encoding 3, which
        // is UTF-8.
        out.write(new byte[] {0, 0, 0, (byte) (1 + value.length), 0, 0, 3});
        out.write(value);
        return out.toByteArray();
    }

    /**
     * Wraps the bytes as an extractor input at position 0 with unknown length.
     */
    private static DefaultExtractorInput input(byte[] data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        // ByteArrayInputStream returns -1 at the end, which is translated to
        // C.RESULT_END_OF_INPUT.
        return new DefaultExtractorInput((b, off, len) -> {
            int read = in.read(b, off, len);
            return read < 0 ? C.RESULT_END_OF_INPUT : read;
        }, 0, C.LENGTH_UNSET);
    }

    @Test
    public void readsTheFirstId3TagAndPeeksPastAllTags() throws Exception {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(id3Tag("TIT2", "Title"));
        data.write(id3Tag("TALB", "Album"));
        data.write(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11});
        DefaultExtractorInput input = input(data.toByteArray());
        // Only the first tag's frame is returned, so the metadata has one entry even though two
        // tags are present.
        Metadata metadata = new AdCallbackBridge(1).readId3Metadata(input, null);
        assertEquals(1, metadata.length());
        TextInformationFrame title = (TextInformationFrame) metadata.get(0);
        assertEquals("TIT2", title.id);
        assertEquals("Title", title.values.get(0));
        // The peek position moves past both 26-byte tags (52) but not into the trailing bytes,
        // while the read position stays at 0 so reading can start from the beginning.
        assertEquals(52, input.getPeekPosition());
        assertEquals(0, input.getPosition());

        DefaultExtractorInput plain = input(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12});
        // Data without an ID3 header gives null, and the peek is rewound to 0.
        assertNull(new AdCallbackBridge(1).readId3Metadata(plain, null));
        assertEquals(0, plain.getPeekPosition());
        // Input shorter than a tag header also gives null rather than failing.
        assertNull(new AdCallbackBridge(1).readId3Metadata(input(new byte[3]), null));
    }

    /**
     * Builds a period on the main looper, with a type-14 bridge as its load callback and one
     * selected TrackLoader for each track URI, indexed in order.
     */
    private static StreamPeriod period(String uri, ChannelFactory factory, String... tracks) {
        StreamPeriod period = new StreamPeriod(new Handler(Looper.getMainLooper()), Uri.parse(uri), factory,
            new StreamSource(MediaItem.fromUri(uri)));
        // The period gets its own bridge, separate from the bridge each test calls.
        period.loadCallback = new AdCallbackBridge(period, 14);
        for (int i = 0; i < tracks.length; i++) {
            TrackLoader loader = new TrackLoader(period, new MediaTrack(Uri.parse(tracks[i])), i, factory);
            period.trackLoaders.add(loader);
            period.selectedInfos.add(loader.info);
        }
        return period;
    }

    private static TrackLoader loader(StreamPeriod period, int i) {
        return (TrackLoader) period.trackLoaders.get(i);
    }

    @Test
    public void completedLoadWithNothingBufferedRetriesOnceOverTheFallbackChannel() throws Exception {
        // Factory with no fallback of its own; below it becomes the fallback of the period's
        // factory.
        ChannelFactory tcp = new ChannelFactory(null);
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The session URI points at the local server, so a reconnect after the fallback shows
            // up as an accepted connection.
            StreamPeriod period = period("rtsp://localhost:" + server.getLocalPort() + "/s", new ChannelFactory(tcp), "rtsp://h/a", "rtsp://h/b");
            // Set so the test can see that the retry clears the session and preparation state.
            period.client.sessionId = "12";
            period.client.prepared = true;
            TrackLoader live = loader(period, 0);
            TrackLoader canceled = loader(period, 1);
            // A loader that is already canceled is left out of the retry.
            canceled.cancel();
            AdCallbackBridge listener = new AdCallbackBridge(period, 14);
            // Completing with nothing buffered switches to the fallback factory and reconnects.
            listener.onLoadCompleted(live.info.loadable, 0, 0);
            // The accept returns only if the client opened a connection to the session URI; the
            // channel is still open while it is held.
            try (Socket accepted = server.accept()) {
                assertFalse(period.client.channel.closed);
            }
            assertNull(period.client.sessionId);
            assertFalse(period.client.prepared);
            // Loader 0 is replaced by a new loader that uses the fallback factory.
            TrackLoader retry = loader(period, 0);
            assertNotSame(live, retry);
            assertSame(tcp, retry.info.loadable.factory);
            // The canceled loader keeps its slot but is no longer selected, so only the retry's
            // info remains in selectedInfos.
            assertSame(canceled, loader(period, 1));
            assertEquals(Arrays.asList(retry.info), period.selectedInfos);
            assertTrue(live.canceled);
            assertTrue(period.fallbackTried);
            assertNull(period.playbackError);
            // fallbackTried is already set, so a second empty completion leaves the retry loader
            // in place: the fallback is used at most once.
            listener.onLoadCompleted(retry.info.loadable, 0, 0);
            assertSame(retry, loader(period, 0));
        }

        // Here the period's factory has no fallback, so the retry cannot start and the error names
        // the missing factory; fallbackTried is set all the same.
        StreamPeriod noFallback = period("rtsp://localhost:1/s", tcp, "rtsp://h/a");
        new AdCallbackBridge(noFallback, 14).onLoadCompleted(loader(noFallback, 0).info.loadable, 0, 0);
        assertEquals("No fallback data channel factory for TCP retry", noFallback.playbackError.getMessage());
        assertTrue(noFallback.fallbackTried);
    }

    @Test
    public void completedLoadWithDataBufferedCancelsOnlyItsLoader() {
        StreamPeriod period = period("rtsp://localhost:1/s", new ChannelFactory(null), "rtsp://h/a", "rtsp://h/b");
        // With a seek position requested, completion of track b is not treated as an empty load:
        // only loader 1 is canceled, no fallback is tried and no channel is opened.
        period.requestedSeekUs = 5_000;
        new AdCallbackBridge(period, 14).onLoadCompleted(loader(period, 1).info.loadable, 0, 0);
        assertFalse(loader(period, 0).canceled);
        assertTrue(loader(period, 1).canceled);
        assertFalse(period.fallbackTried);
        assertNull(period.client.channel);
    }

    @Test
    public void loadErrorsRetryBindFailuresThreeTimes() {
        StreamPeriod period = period("rtsp://localhost:1/s", new ChannelFactory(null), "rtsp://h/a");
        AdCallbackBridge listener = new AdCallbackBridge(period, 14);
        IOException early = new IOException("early");
        // While retryEnabled is false, an error is not retried and is held as pendingError instead
        // of becoming playbackError.
        assertSame(Loader.DONT_RETRY, listener.onLoadError(loader(period, 0).info.loadable, 0, 0, early, 1));
        assertSame(early, period.pendingError);
        assertNull(period.playbackError);
        period.retryEnabled = true;
        IOException bind = new IOException(new BindException());
        // An IOException caused by a BindException is retried for error counts 1 to 3.
        for (int i = 0; i < 3; i++) {
            assertSame(Loader.RETRY, listener.onLoadError(loader(period, 0).info.loadable, 0, 0, bind, i + 1));
        }
        // A fourth bind failure, or any other IOException, is not retried.
        assertSame(Loader.DONT_RETRY, listener.onLoadError(loader(period, 0).info.loadable, 0, 0, bind, 4));
        assertSame(Loader.DONT_RETRY, listener.onLoadError(loader(period, 0).info.loadable, 0, 0, new IOException("x"), 1));
        // After giving up, playbackError carries the track's URI as its message.
        assertEquals("rtsp://h/a", period.playbackError.getMessage());
        // A cancel notice from the Loader does not mark the TrackLoader as canceled.
        listener.onLoadCanceled(loader(period, 0).info.loadable, 0, 0, false);
        assertFalse(loader(period, 0).canceled);
    }

    @Test
    public void trackTimingsStartTheReadersAndResolveSeeks() {
        StreamPeriod period = period("rtsp://localhost:1/s", new ChannelFactory(null), "rtsp://h/a", "rtsp://h/b");
        AdCallbackBridge listener = new AdCallbackBridge(period, 14);
        // A start position that arrived before the timings is turned into a pending seek once they
        // come.
        period.pendingStartUs = 7_000;
        // Each selected track's reader gets the first timestamp and sequence of its timing; an
        // unset timestamp stays unset.
        listener.onTrackTimingsReceived(0, ImmutableList.copyOf(Arrays.asList(
            new TrackTiming(900, 5, Uri.parse("rtsp://h/a")), new TrackTiming(UNSET, 6, Uri.parse("rtsp://h/b")))));
        stream.TrackLoadable a = loader(period, 0).info.loadable;
        assertEquals(900, a.reader.firstTimestamp);
        assertEquals(5, a.reader.firstSequence);
        assertEquals(UNSET, loader(period, 1).info.loadable.reader.firstTimestamp);
        assertEquals(7_000, period.pendingSeekUs);
        assertEquals(UNSET, period.pendingStartUs);

        // The seek that was waiting for the timings completes; a running reader keeps its start.
        a.reader.started = true;
        // Timings at 7000 answer the pending seek at 7000, so the loadable gets that position and
        // the track's timestamp 1200.
        listener.onTrackTimingsReceived(7_000, ImmutableList.copyOf(Arrays.asList(
            new TrackTiming(1_200, 8, Uri.parse("rtsp://h/a")), new TrackTiming(UNSET, 9, Uri.parse("rtsp://h/b")))));
        assertEquals(7_000, a.seekPositionUs);
        assertEquals(1_200, a.seekTimestamp);
        assertEquals(900, a.reader.firstTimestamp);
        assertEquals(5, a.reader.firstSequence);
        assertEquals(UNSET, period.pendingSeekUs);
        assertEquals(UNSET, period.requestedSeekUs);

        // Track b, which is selected, has no timing: the source can't seek.
        listener.onTrackTimingsReceived(0, ImmutableList.copyOf(Arrays.asList(new TrackTiming(1_500, 10, Uri.parse("rtsp://h/a")))));
        // The source is reached through the period's timelineRelay; it and its window both report
        // that seeking is not possible.
        StreamSource source = (StreamSource) period.timelineRelay.target;
        assertFalse(source.seekable);
        assertFalse(source.timeline.getWindow(0, new Timeline.Window()).isSeekable);
    }

    @Test
    public void sourceInfoAddsALoaderPerTrackAndPublishesTheTiming() {
        StreamPeriod period = period("rtsp://localhost:1/s", new ChannelFactory(null));
        AdCallbackBridge listener = new AdCallbackBridge(period, 14);
        // The session runs from 1000 to 5000 ms, and each track gets a loader appended in order.
        listener.onSourceInfoRefreshed(new SessionTiming(1_000, 5_000),
            ImmutableList.of(new MediaTrack(Uri.parse("rtsp://h/a")), new MediaTrack(Uri.parse("rtsp://h/b"))));
        assertEquals(2, period.trackLoaders.size());
        assertEquals(Uri.parse("rtsp://h/b"), loader(period, 1).info.track.uri);
        StreamSource source = (StreamSource) period.timelineRelay.target;
        // Duration is (5000 - 1000) ms × 1000 = 4,000,000 us; with a known end the window is
        // seekable, neither a placeholder nor live.
        assertEquals(4_000_000, source.durationUs);
        assertTrue(source.seekable);
        Timeline.Window window = source.timeline.getWindow(0, new Timeline.Window());
        assertFalse(window.isPlaceholder);
        assertFalse(window.isLive());

        StreamPeriod live = period("rtsp://localhost:1/s", new ChannelFactory(null));
        // An unset end gives an unset duration, a live source that can't seek; an empty track list
        // adds no loaders.
        new AdCallbackBridge(live, 14).onSourceInfoRefreshed(new SessionTiming(1_000, UNSET), ImmutableList.of());
        StreamSource liveSource = (StreamSource) live.timelineRelay.target;
        assertEquals(UNSET, liveSource.durationUs);
        assertTrue(liveSource.live);
        assertFalse(liveSource.seekable);
    }

    @Test
    public void prepareAndRefreshFinishPreparationOnTheHandlerOnceTracksHaveFormats() {
        StreamPeriod period = period("rtsp://localhost:1/s", new ChannelFactory(null), "rtsp://h/a");
        AdCallbackBridge listener = new AdCallbackBridge(period, 14);
        // With no track formats yet, preparation does not finish, even after the handler runs.
        listener.maybeThrowPrepareError();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(period.retryEnabled);
        // Once the track output has a format, endTracks posts the end of preparation to the
        // handler.
        loader(period, 0).output.format(new Format.Builder().setSampleMimeType("audio/mp4a-latm").build());
        listener.endTracks();
        assertFalse(period.retryEnabled);
        // Only after the main looper runs does retryEnabled turn true, which marks preparation as
        // done.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(period.retryEnabled);
    }

    @Test
    public void appSwitchIsCachedAndAnsweredFromTheCacheWhenTheRequestFails() {
        List<Object> answers = new ArrayList<>();
        // Type 0 wraps an IReqRetCallback; answers records the data value passed to it on each
        // result.
        AdCallbackBridge bridge = new AdCallbackBridge(
            (stark.common.basic.retrofit.IReqRetCallback<Object>) (ok, msg, data) -> answers.add(data), 0);
        bridge.onResult(false, "offline", null);
        AppSwitchBean off = new AppSwitchBean();
        bridge.onResult(true, "", off);
        bridge.onResult(false, "offline", null);
        off.value = 2;
        bridge.onResult(true, "", off);
        bridge.onResult(false, "offline", null);
        // With nothing cached, a failure answers true; a default bean answers false and is cached;
        // value 2 answers true and replaces the cached answer, which later failures repeat.
        assertEquals(Arrays.asList(true, false, false, true, true), answers);
    }

    // The mediation's side: each SparseArray it is handed.
    private static Function<SparseArray<Object>, Object> into(List<SparseArray<Object>> heard) {
        // Typed version of the recorder: each SparseArray the mediation receives is appended to
        // the list.
        return values -> heard.add(values);
    }

    /**
     * Collects the value under one key from each recorded event, null where an event lacks it.
     */
    private static List<Object> values(List<SparseArray<Object>> heard, int key) {
        List<Object> values = new ArrayList<>();
        for (SparseArray<Object> h : heard) {
            values.add(h.get(key));
        }
        return values;
    }

    @Test
    public void bannerReceiveHandsOnAHolderWhoseCallbackHearsTheBannersEvents() {
        List<SparseArray<Object>> loads = new ArrayList<>();
        List<SparseArray<Object>> events = new ArrayList<>();
        BannerLoader loader = new BannerLoader();
        loader.callback = into(loads);
        loader.bannerView = new UnifiedBannerView();
        AdCallbackBridge listener = new AdCallbackBridge(loader, 16);
        // Receiving the banner sends 60008 to the loader, with a BannerAdHolder for the same
        // banner view under 50005.
        listener.onADReceive();
        BannerAdHolder holder = (BannerAdHolder) loads.get(0).get(50005);
        assertSame(loader.bannerView, holder.bannerView);
        // From here, exposure (60009), click (60004), leaving the app (60012) and close (60006) go
        // to the holder's callback.
        holder.callback = into(events);
        listener.onADExposure();
        listener.onADClicked();
        listener.onADLeftApplication();
        listener.onADClosed();
        AdError error = new AdError(5004, "no ad");
        // A failure goes to the loader instead, as 60001 with the error wrapped under 50006.
        listener.onNoAD(error);
        assertEquals(Arrays.asList(60008, 60001), values(loads, -99999987));
        assertSame(error, ((AdErrorWrapper) loads.get(1).get(50006)).adError);
        assertEquals(Arrays.asList(60009, 60004, 60012, 60006), values(events, -99999987));
    }

    @Test
    public void fullVideoRewardCompletionAndErrorsReachTheMediationAd() {
        List<SparseArray<Object>> heard = new ArrayList<>();
        GdtFullVideoAd ad = new GdtFullVideoAd();
        ad.mGMAd = into(heard);
        ad.rewardAmount = 10;
        ad.rewardName = "coins";
        // The reward is delivered by AdCallbackAdapter as 1018, with true under 8017, amount 10
        // under 8018 and name "coins" under 8019.
        new AdCallbackAdapter(ad, 24).onReward(Collections.singletonMap("transId", "t1"));
        AdCallbackBridge listener = new AdCallbackBridge(ad, 24);
        listener.onVideoComplete();
        // A null error sends nothing, so four calls give three events; a real error gives 1021
        // with its code under 8014 and message under 8015.
        listener.onVideoError(null);
        listener.onVideoError(new AdError(6000, "broken"));
        assertEquals(Arrays.asList(1018, 1026, 1021), values(heard, -99999987));
        assertEquals(Arrays.asList(true, null, null), values(heard, 8017));
        assertEquals(10, heard.get(0).get(8018));
        assertEquals("coins", heard.get(0).get(8019));
        assertEquals(6000, heard.get(2).get(8014));
        assertEquals("broken", heard.get(2).get(8015));
    }
}
