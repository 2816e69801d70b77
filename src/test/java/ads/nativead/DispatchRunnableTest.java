/*
 * Checks DispatchRunnable, which runs one action chosen by its int type on a parameter and a
 * target. Type 0 loads an interstitial video, 6 shows it, 3 and 5 show interstitial ads, 2 renders
 * a banner, 1 hands a task result to a listener, 7 runs a proxy server's accept loop; the
 * two-argument form sets an activity's soft input mode. Loads and shows use a Robolectric activity
 * as host, and the log checks read Robolectric's captured log.
 */
package ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.bytedance.msdk.adapter.gdt.base.GdtAdLoader;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import analytics.AdEventLogger;
import app.task.AdCallbackHolder;
import app.task.AdResult;
import banner.BannerRenderTask;
import interstitial.InterstitialShower;
import proxy.ProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * A fully set-up activity, so showing an ad and changing its window have a real window to use.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void run(Object param, Object target, int type) {
        new DispatchRunnable(param, target, type).run();
    }

    /**
     * The listener is a proxy whose methods do nothing and return null.
     */
    private UnifiedInterstitialAD interstitial() {
        return new UnifiedInterstitialAD(activity, "pos", ReadyCheckersTest.silent(UnifiedInterstitialADListener.class));
    }

    /**
     * Type 0 builds and loads the ad; the bidding value decides whether the bid string is passed
     * as adm.
     */
    private InterstitialAdHolder loadedVideo(int bidding) {
        InterstitialAdHolder holder = new InterstitialAdHolder(new GdtAdLoader("adn", "bid", bidding), null);
        run(holder, activity, 0);
        return holder;
    }

    @Test
    public void loadsAndShowsAdsOnTheirHosts() {
        InterstitialAdHolder holder = loadedVideo(GdtAdLoader.SERVER_BIDDING);
        Context app = activity.getApplicationContext();
        assertSame(app, holder.ad.context);
        assertEquals("bid", holder.ad.adm);
        // Loading logs under EventTracker.TAG a message that begins with the DispatchRunnable
        // class name.
        assertTrue(ShadowLog.getLogsForTag(EventTracker.TAG).get(0).msg.startsWith(DispatchRunnable.class.getName()));
        holder.ad.ecpm = 300;
        // Type 6 shows in the activity and, under server bidding only, passes the ad's ecpm of 300
        // as bidECPM; without bidding it stays 0.
        run(holder, activity, 6);
        assertEquals(300, holder.ad.bidECPM);
        assertSame(activity, holder.ad.shownIn);
        InterstitialAdHolder plain = loadedVideo(0);
        run(plain, activity, 6);
        assertEquals(0, plain.ad.bidECPM);
        assertSame(activity, plain.ad.shownIn);

        UnifiedInterstitialAD popup = interstitial();
        run(new InterstitialShower(popup), activity, 3);
        assertSame(activity, popup.shownIn);
        InterstitialHolder full = new InterstitialHolder();
        // Type 5 with no interstitial ad set does nothing and doesn't throw; once the ad is set,
        // the same call shows it.
        run(full, activity, 5);
        full.interstitialAd = interstitial();
        run(full, activity, 5);
        assertSame(activity, full.interstitialAd.shownIn);

        int[] renders = {0};
        // Type 2 calls render once on the banner and logs success under AdEventLogger.TAG.
        run(new BannerRenderTask(app), (TTNativeExpressAd) () -> renders[0]++, 2);
        assertEquals(1, renders[0]);
        assertEquals("ID_AD_Banner success", ShadowLog.getLogsForTag(AdEventLogger.TAG).get(0).msg);

        new DispatchRunnable(activity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).run();
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, activity.getWindow().getAttributes().softInputMode);
    }

    @Test
    public void handsATaskResultToTheListenerUnderItsLock() {
        AdCallbackHolder holder = new AdCallbackHolder();
        List<Object> heard = new ArrayList<>();
        holder.listener = heard::add;
        // Type 1 passes the result to the holder's listener; with the listener cleared, the second
        // result is dropped without an error.
        run(holder, new AdResult("done"), 1);
        holder.listener = null;
        run(holder, new AdResult("dropped"), 1);
        assertEquals(List.of("done"), heard);
    }

    @Test
    public void proxyLoopServesEachConnectionUntilItsSocketCloses() throws Exception {
        // Loopback server socket on a free port with backlog 8; connections are served on one
        // worker thread.
        ProxyServer server = new ProxyServer(new ServerSocket(0, 8, InetAddress.getLoopbackAddress()), Executors.newSingleThreadExecutor());
        CountDownLatch started = new CountDownLatch(1);
        // Type 7 counts down the latch before accepting, so the test connects only once the loop
        // is running.
        Thread loop = new Thread(new DispatchRunnable(server, started, 7));
        loop.start();
        started.await();
        try (Socket client = new Socket(InetAddress.getLoopbackAddress(), server.serverSocket.getLocalPort())) {
            client.setSoTimeout(5000);
            // The connection is served and closed by the server, so the read sees end of stream
            // before the 5 s timeout.
            assertEquals(-1, client.getInputStream().read());
        }
        // Closing the server socket makes accept fail, which ends the loop and logs the error
        // checked below.
        server.serverSocket.close();
        loop.join(5000);
        assertFalse(loop.isAlive());
        assertEquals("Error during waiting connection", ShadowLog.getLogsForTag("HttpProxyCacheServer error").get(0).msg);
        server.executor.shutdown();
    }
}
