/*
 * Exercises AdCallbackAdapter, one class whose int argument or constructor shape selects unrelated
 * roles. These are an RTSP header collector, a Matroska element handler, a 3x3 matrix, a Smooth
 * Streaming manifest parser, a route set, latch callbacks, an app-switch cache, and bridges from
 * reward, banner and native-video ad listeners into the mediation's SparseArray callbacks. Each
 * test builds the adapter for one role and checks what it exposes through getTarget or writes into
 * the objects it was given.
 */
package app.ads.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.SparseArray;

import ads.bridge.AdCallbackBridge;
import ads.nativead.AdReadyChecker;
import ads.nativead.DispatchRunnable;
import ads.nativead.InterstitialAdHolder;

import com.bytedance.msdk.adapter.gdt.base.GdtAdLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import dispatch.TypedDispatcher;

import gdt.AdErrorWrapper;
import gdt.NativeVideoWrapper;
import gdt.RewardVideoAdWrapper;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

import javax.net.SocketFactory;

import mediation.GdtBannerAd;
import mediation.GdtBannerLoader;
import mkv.MkvExtractor;
import mkv.MkvTrack;
import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Protocol;
import okhttp3.Route;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stark.common.apis.stk.bean.AppSwitchBean;

@RunWith(RobolectricTestRunner.class)
public class AdCallbackAdapterTest {

    @Test
    public void rtspHeadersKeepStandardNamesAndTrimmedValues() {
        // User-Agent and CSeq come from the first and third arguments, and Session is keyed from
        // the second. The agent is trimmed, and sequence number 3 becomes the first CSeq value.
        AdCallbackAdapter headers = new AdCallbackAdapter(" agent ", "abc", 3);
        // Names are matched without regard to case and stored in their standard spelling, so
        // content-LENGTH becomes Content-Length and cseq becomes CSeq. A line with no colon is
        // dropped, and an unknown name keeps its own spelling.
        headers.addHeaders(new ArrayList<>(Arrays.asList("content-LENGTH:  12 ", "no colon here", "cseq: 4", "X-Own: v")));
        Map<?, ?> map = (Map<?, ?>) ((TypedDispatcher) headers.getTarget()).target;
        // Keys keep insertion order: the three constructor headers first, then each new name as
        // first seen. A second cseq value joins the existing CSeq list instead of adding a key.
        assertEquals(Arrays.asList("User-Agent", "CSeq", "Session", "Content-Length", "X-Own"), new ArrayList<>(map.keySet()));
        assertEquals(Collections.singletonList("agent"), map.get("User-Agent"));
        assertEquals(Arrays.asList("3", "4"), map.get("CSeq"));
        assertEquals(Collections.singletonList("12"), map.get("Content-Length"));
    }

    /** Keeps the bytes and the committed samples. */
    private static final class Output implements TrackOutput {
        /**
         * One "timeUs/flags/size" string per committed sample.
         */
        final List<String> samples = new ArrayList<>();
        int bytes;
        /**
         * Sum of committed sample sizes. simpleBlock requires it to equal bytes, so every byte
         * read belongs to some sample.
         */
        int committed;

        @Override
        public void format(com.google.android.exoplayer2.Format format) {
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws java.io.IOException {
            // The data is read and discarded; the count actually read, which may be less than
            // length, is what is added and returned.
            byte[] skip = new byte[length];
            int read = input.read(skip, 0, length);
            bytes += read;
            return read;
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            data.skipBytes(length);
            bytes += length;
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            samples.add(timeUs + "/" + flags + "/" + size);
            committed += size;
        }
    }

    /**
     * Wraps a byte array as extractor input of known length, mapping the stream's -1 at the end to
     * RESULT_END_OF_INPUT.
     */
    private static ExtractorInput input(byte[] data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        return new DefaultExtractorInput((buffer, offset, length) -> {
            int read = in.read(buffer, offset, length);
            return read < 0 ? C.RESULT_END_OF_INPUT : read;
        }, 0, data.length);
    }

    /**
     * Each int is narrowed to a byte so values from 0x80 to 0xFF can be written as unsigned
     * literals.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    /**
     * Registers a fresh track as number 1 with the given type and a 20 ms default sample duration,
     * feeds the block as binary element 163, and returns its samples. The extractor must be back
     * in block state 0, with every read byte committed.
     */
    private static List<String> simpleBlock(MkvExtractor extractor, int type, byte[] block) throws Exception {
        MkvTrack track = new MkvTrack();
        Output output = new Output();
        track.output = output;
        track.type = type;
        track.defaultSampleDurationNs = 20_000_000;
        extractor.tracks.put(1, track);
        // A new handler over the same extractor is used, so the time values set earlier must live
        // in the extractor, not in the handler.
        new AdCallbackAdapter(extractor, 0).onBinaryElement(163, block.length, input(block));
        assertEquals(0, extractor.blockState);
        assertEquals(output.committed, output.bytes);
        return output.samples;
    }

    @Test
    public void simpleBlocksAreSplitIntoSamplesByTheirLacing() throws Exception {
        // In each block, 0x81 is track 1 as a one-byte varint, 0 and 10 are the 16-bit timecode,
        // then come the flags byte and, when laced, the lace count minus one. Xiph: 9 data bytes
        // minus 3 and 2 leaves 4. EBML: 0x83 is 3 and 0xBE is 62, and 62 − 63 = −1 gives 2, so 6 −
        // 3 − 2 leaves 1. Fixed: 6 bytes over 2 samples is 3 each.
        MkvExtractor extractor = new MkvExtractor();
        AdCallbackAdapter handler = new AdCallbackAdapter(extractor, 0);
        // The expected times follow from these two values: (100 + 10) × 1_000_000 ns = 110000 µs.
        // Each further laced sample adds the 20 ms default duration, giving 130000 and 150000.
        handler.onIntegerElement(2807729, 1_000_000);
        handler.onIntegerElement(231, 100);
        // Track 1, timecode 10 in the cluster at 100 ms; a video key frame, no lacing, 5 bytes.
        assertEquals(Collections.singletonList("110000/1/5"),
            simpleBlock(extractor, 1, bytes(0x81, 0, 10, 0x80, 1, 2, 3, 4, 5)));
        // The same without the key-frame bit is not a key frame; an audio sample always is.
        assertEquals("0", simpleBlock(extractor, 1, bytes(0x81, 0, 10, 0x00, 1)).get(0).split("/")[1]);
        // Only the flags field, the second part of the sample string, is compared.
        assertEquals("1", simpleBlock(extractor, 2, bytes(0x81, 0, 10, 0x00, 1)).get(0).split("/")[1]);
        // Xiph lacing: 3 samples, sizes 3 and 2 given, the last takes the rest (4).
        assertEquals(Arrays.asList("110000/1/3", "130000/1/2", "150000/1/4"),
            simpleBlock(extractor, 2, bytes(0x81, 0, 10, 0x02, 2, 3, 2, 1, 1, 1, 2, 2, 3, 3, 3, 3)));
        // EBML lacing: first size 3 as a varint, then a signed difference of -1 (raw 62).
        assertEquals(Arrays.asList("110000/1/3", "130000/1/2", "150000/1/1"),
            simpleBlock(extractor, 2, bytes(0x81, 0, 10, 0x06, 2, 0x83, 0xBE, 1, 1, 1, 2, 2, 3)));
        // Fixed-size lacing: 2 samples share 6 bytes.
        assertEquals(Arrays.asList("110000/1/3", "130000/1/3"),
            simpleBlock(extractor, 2, bytes(0x81, 0, 10, 0x04, 1, 1, 1, 1, 2, 2, 2)));
    }

    @Test
    public void trackElementsSetTheCurrentTrackAndUnsupportedValuesAreRejected() throws Exception {
        MkvExtractor extractor = new MkvExtractor();
        AdCallbackAdapter handler = new AdCallbackAdapter(extractor, 0);
        // A new extractor with no current track throws for both of these calls.
        assertThrows(ParserException.class, () -> handler.onIntegerElement(131, 2));
        assertThrows(ParserException.class, () -> handler.onIntegerElement(231, 5));
        // Setting currentTrack by hand gives the element handlers a track to write into; each
        // field asserted below comes from one of these calls.
        extractor.currentTrack = new MkvTrack();
        handler.onIntegerElement(131, 2);
        // These raw values are mapped, not stored: 1 becomes stereoMode 2, and the three colour
        // values give BT709, ST2084 and limited range and set hasColorInfo.
        handler.onIntegerElement(21432, 1);
        handler.onIntegerElement(21947, 1);
        handler.onIntegerElement(21946, 16);
        handler.onIntegerElement(21945, 1);
        // Binary element 25506 copies its two bytes into codecPrivate.
        handler.onBinaryElement(25506, 2, input(bytes(7, 8)));
        MkvTrack track = extractor.currentTrack;
        assertEquals(2, track.type);
        assertEquals(2, track.stereoMode);
        assertTrue(track.hasColorInfo);
        assertEquals(C.COLOR_SPACE_BT709, track.colorSpace);
        assertEquals(C.COLOR_TRANSFER_ST2084, track.colorTransfer);
        assertEquals(C.COLOR_RANGE_LIMITED, track.colorRange);
        assertArrayEquals(bytes(7, 8), track.codecPrivate);
        // This rejection is flagged as malformed content, not only thrown as a ParserException.
        ParserException e = assertThrows(ParserException.class, () -> handler.onIntegerElement(17143, 2));
        assertTrue(e.contentIsMalformed);
        // The value 0 for 20530, a 5-byte binary element 21419 and an unknown binary ID 12345 are
        // rejected as well.
        assertThrows(ParserException.class, () -> handler.onIntegerElement(20530, 0));
        assertThrows(ParserException.class, () -> handler.onBinaryElement(21419, 5, input(new byte[5])));
        assertThrows(ParserException.class, () -> handler.onBinaryElement(12345, 1, input(new byte[1])));
    }

    @Test
    public void matrixValuesAndInverse() {
        // An affine matrix in row-major order: scale 2 and 4, translation 10 and 20.
        float[] values = {2, 0, 10, 0, 4, 20, 0, 0, 1};
        AdCallbackAdapter matrix = new AdCallbackAdapter(values);
        // Changing the source array after construction must leave the matrix as it was, so the
        // constructor has to keep its own copy.
        values[0] = 9;
        assertArrayEquals(new float[] {2, 0, 10, 0, 4, 20, 0, 0, 1}, matrix.getValues(), 0f);
        // The inverse undoes scale and then translation: 1/2 and 1/4 on the diagonal, and −10/2 =
        // −5 and −20/4 = −5 as the offsets.
        assertArrayEquals(new float[] {0.5f, 0, -5, 0, 0.25f, -5, 0, 0, 1}, matrix.invert().getValues(), 1e-6f);
    }

    /**
     * Type 27 selects the manifest parser. The XML bytes are served through a data source as the
     * stream it reads, with the URI as its base.
     */
    private static Object parse(String xml) throws Exception {
        Uri uri = Uri.parse("https://example.com/Manifest");
        return new AdCallbackAdapter(27).parse(uri, new DataSourceInputStream(new ByteArrayDataSource(xml.getBytes("UTF-8")), new DataSpec(uri)));
    }

    @Test
    public void manifestXmlIsParsedAndParserErrorsWrapped() throws Exception {
        // With no TimeScale attribute, Duration 40000000 becomes 4_000_000 µs, a factor of 10. The
        // second chunk has no t, so its start is the first start plus its d: 20000000, or
        // 2_000_000 µs. The AACL FourCC yields the audio/mp4a-latm MIME type.
        SsManifest manifest = (SsManifest) parse("<SmoothStreamingMedia MajorVersion=\"2\" MinorVersion=\"0\" Duration=\"40000000\">"
            + "<StreamIndex Type=\"audio\" Name=\"a\" Url=\"Q({bitrate})/F({start time})\">"
            + "<QualityLevel Index=\"0\" Bitrate=\"128000\" FourCC=\"AACL\" SamplingRate=\"44100\" Channels=\"2\"/>"
            + "<c t=\"0\" d=\"20000000\"/><c d=\"20000000\"/></StreamIndex></SmoothStreamingMedia>");
        assertEquals(2, manifest.majorVersion);
        assertEquals(4_000_000, manifest.durationUs);
        SsManifest.StreamElement audio = manifest.streamElements[0];
        assertEquals(C.TRACK_TYPE_AUDIO, audio.type);
        assertEquals(2, audio.chunkCount);
        assertEquals(2_000_000, audio.getStartTimeUs(1));
        assertEquals("audio/mp4a-latm", audio.formats[0].sampleMimeType);
        // Malformed XML comes out as a ParserException tagged with the manifest data type.
        ParserException e = assertThrows(ParserException.class, () -> parse("<SmoothStreamingMedia <"));
        assertEquals(C.DATA_TYPE_MANIFEST, e.dataType);
    }

    @Test
    public void removeRouteAndTaskCallbacksCountTheLatchDown() {
        // A cleartext HTTP/1.1 address on localhost, so there is a real Route to put into the set
        // and take out again.
        Address address = new Address("localhost", 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
            Authenticator.NONE, null, Collections.singletonList(Protocol.HTTP_1_1),
            Collections.singletonList(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault());
        Route route = new Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("localhost", 80));
        // Type 29 makes the target a LinkedHashSet of routes, and removeRoute takes the given
        // route out of it.
        AdCallbackAdapter routes = new AdCallbackAdapter(29);
        ((LinkedHashSet<Object>) routes.getTarget()).add(route);
        routes.removeRoute(route);
        assertTrue(((LinkedHashSet<?>) routes.getTarget()).isEmpty());

        // Type 0 makes the target a CountDownLatch. Cancellation, failure and success each bring
        // it to zero.
        AdCallbackAdapter canceled = new AdCallbackAdapter(0);
        AdCallbackAdapter failed = new AdCallbackAdapter(0);
        AdCallbackAdapter succeeded = new AdCallbackAdapter(0);
        canceled.onCanceled();
        failed.commit(new Exception());
        succeeded.onSuccess("done");
        for (AdCallbackAdapter latch : Arrays.asList(canceled, failed, succeeded)) {
            assertEquals(0, ((CountDownLatch) latch.getTarget()).getCount());
        }
    }

    @Test
    public void appSwitchIsCachedAndAnsweredFromTheCacheWhenTheRequestFails() {
        List<Object> answers = new ArrayList<>();
        // The adapter turns each result into a boolean for the wrapped callback and remembers the
        // value from the last success.
        AdCallbackAdapter adapter = new AdCallbackAdapter(
            (stark.common.basic.retrofit.IReqRetCallback<Object>) (ok, msg, data) -> answers.add(data), 0);
        adapter.onResult(false, "offline", null);
        AppSwitchBean off = new AppSwitchBean();
        off.value = 0;
        adapter.onResult(true, "", off);
        adapter.onResult(false, "offline", null);
        AppSwitchBean on = new AppSwitchBean();
        on.value = 1;
        adapter.onResult(true, "", on);
        adapter.onResult(false, "offline", null);
        // A failure before any success answers true. Value 0 answers false and is cached, so the
        // next failure also answers false. Value 1 then answers true, and the last failure repeats
        // it.
        assertEquals(Arrays.asList(true, false, false, true, true), answers);
    }

    // The mediation's side: "code" or "code value-at-key" for each SparseArray it is handed.
    private static Function<SparseArray<Object>, Object> into(List<String> heard, int key) {
        // With key 0, as the banner test passes, only codes are recorded, since nothing is stored
        // under that key there.
        return values -> heard.add(values.get(-99999987) + (values.get(key) == null ? "" : " " + values.get(key)));
    }

    @Test
    public void rewardVideoLoadAndEventsReachTheLoaderAndTheWrappersListener() {
        List<String> loads = new ArrayList<>();
        List<String> events = new ArrayList<>();
        // The holder pairs the loader with the mediation callback. Running DispatchRunnable on the
        // application context loads the reward ad and fills ad and adWrapper.
        InterstitialAdHolder load = new InterstitialAdHolder(new GdtAdLoader("adn", null, 0), into(loads, 50005));
        new DispatchRunnable(load, RuntimeEnvironment.getApplication(), 0).run();
        RewardVideoAdWrapper wrapper = load.adWrapper;
        assertSame(load.ad, wrapper.ad);
        // A successful load reports two codes, 60000 and then 60003, each with the wrapper under
        // key 50005.
        assertEquals(Arrays.asList("60000 " + wrapper, "60003 " + wrapper), loads);
        // Once the load has run, the ready check answers AD_IS_READY.
        assertEquals(AdIsReadyStatus.AD_IS_READY, new AdReadyChecker(load).call());
        // Show, click, reward, video-complete and close go to the wrapper's listener, in that
        // order; the reward map rides under key 50010.
        wrapper.listener = into(events, 50010);
        RewardVideoADListener listener = load.ad.listener;
        listener.onADShow();
        listener.onADClick();
        listener.onReward(Collections.singletonMap("transId", "t1"));
        listener.onVideoComplete();
        listener.onADClose();
        assertEquals(Arrays.asList("60002", "60004", "60007 {transId=t1}", "60005", "60006"), events);
        // An error goes back to the loader's callback instead, as 60001 with nothing under key
        // 50005.
        listener.onError(new AdError(5004, "no ad"));
        assertEquals("60001", loads.get(2));
        // AdCallbackBridge with type 0 reports a reward to the loader's callback as 60007, with
        // nothing under key 50005.
        new AdCallbackBridge(load, 0).onReward(Collections.singletonMap("transId", "t2"));
        assertEquals("60007", loads.get(3));
    }

    /**
     * Records what the banner adapter reports to the mediation loader: the ad itself on success,
     * and "code message" on failure.
     */
    static class BannerMediation extends GdtAdLoader {
        final List<Object> reports = new ArrayList<>();

        BannerMediation(int bidding) {
            super("adn", null, bidding);
        }

        @Override
        public void notifyAdSuccess(Object ad, Function gmAd) {
            reports.add(ad);
        }

        @Override
        public void notifyAdFailed(int code, String message) {
            reports.add(code + " " + message);
        }
    }

    @Test
    public void bannerReportsItsLoadOnceWithItsPriceAndItsEventsToTheMediationAd() {
        List<String> heard = new ArrayList<>();
        // In this client-bidding setup, the banner view's ecpm of 120 is expected to end up in
        // ad.cpm.
        BannerMediation client = new BannerMediation(GdtAdLoader.CLIENT_BIDDING);
        GdtBannerAd ad = new GdtBannerAd();
        ad.loader = new GdtBannerLoader();
        ad.loader.adLoader = client;
        ad.bannerView = new UnifiedBannerView();
        ad.bannerView.ecpm = 120;
        ad.mGMAd = into(heard, 0);
        // Type 21 makes the adapter a banner listener bound to this ad.
        AdCallbackAdapter listener = new AdCallbackAdapter(ad, 21);
        // The second receive and the later failure are ignored, so the loader hears about the ad
        // exactly once.
        listener.onADReceive();
        listener.onADReceive();
        listener.onNoAD(new AdError(1, "late"));
        assertEquals(Collections.singletonList(ad), client.reports);
        assertEquals(120.0, ad.cpm, 0);
        // Exposure, click, leaving the app and close reach the ad's mGMAd as 1008, 1009, 1016 and
        // 1014, in call order.
        listener.onADExposure();
        listener.onADClicked();
        listener.onADLeftApplication();
        listener.onADClosed();
        assertEquals(Arrays.asList("1008", "1009", "1016", "1014"), heard);

        GdtBannerAd failed = new GdtBannerAd();
        failed.loader = ad.loader;
        // A banner that never received its ad passes the error code and message to the same
        // loader.
        new AdCallbackAdapter(failed, 21).onNoAD(new AdError(5004, "no ad"));
        assertEquals("5004 no ad", client.reports.get(1));
    }

    @Test
    public void nativeVideoEventsReachTheWrappersListener() {
        NativeVideoWrapper wrapper = new NativeVideoWrapper();
        // The type-17 adapter and the type-17 bridge are held to the same mapping, each with a
        // fresh record of what the wrapper heard.
        for (NativeADMediaListener listener : Arrays.asList(new AdCallbackAdapter(wrapper, 17), new AdCallbackBridge(wrapper, 17))) {
            List<SparseArray<Object>> heard = new ArrayList<>();
            wrapper.listener = values -> heard.add((SparseArray<Object>) values);
            listener.onVideoStart();
            listener.onVideoPause();
            listener.onVideoResume();
            listener.onVideoClicked();
            listener.onVideoCompleted();
            AdError error = new AdError(7, "decode");
            listener.onVideoError(error);
            List<Object> codes = new ArrayList<>();
            for (SparseArray<Object> values : heard) {
                codes.add(values.get(-99999987));
            }
            // Start, pause, resume, click, complete and error map to these codes, in order.
            assertEquals(Arrays.asList(60018, 60019, 60020, 60004, 60005, 60010), codes);
            // The error arrives under key 50006, wrapped in an AdErrorWrapper that holds the very
            // AdError passed in.
            assertSame(error, ((AdErrorWrapper) heard.get(5).get(50006)).adError);
        }
    }
}
