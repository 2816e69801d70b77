/*
 * Checks that a NativeExpressAdEventListener wrapping a NativeExpressAdLoader reports loads and
 * load failures through the loader's callback, keeps a holder for each loaded view in the loader's
 * holders map, and sends each view's events to that holder's callback. The two lists record what
 * the loader's callback and the first holder's callback hear, in order. Closing a view reports it,
 * removes it from the map and destroys it, so later events for that view are dropped.
 */
package ad.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import gdt.AdErrorWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Plays the mediation SDK: it gives the loader and each loaded view's holder a callback and hears the codes.
@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdEventListenerTest {
    private final List<SparseArray<Object>> loaderHeard = new ArrayList<>();
    private final List<SparseArray<Object>> viewHeard = new ArrayList<>();
    private final NativeExpressAdLoader loader = new NativeExpressAdLoader();
    private final NativeExpressAdEventListener listener = new NativeExpressAdEventListener(loader);

    /**
     * Returns a raw Function that appends each SparseArray it is applied to onto the given list,
     * so it can be set as any callback here.
     */
    private static Function into(List<SparseArray<Object>> heard) {
        return values -> heard.add((SparseArray<Object>) values);
    }

    private static int code(SparseArray<Object> values) {
        // Every event carries its code under this key; the cast unboxes it and throws if the key
        // is missing.
        return (Integer) values.get(-99999987);
    }

    @Test
    public void loadedViewsAreRegisteredAndTheirEventsRoutedUntilClosed() {
        loader.callback = into(loaderHeard);
        // Loading two ads gives one holder per view; the ADSize of -1 by -2 comes back later in
        // the render-success event.
        new NativeExpressAD(RuntimeEnvironment.getApplication(), new ADSize(-1, -2), "pos", listener).loadAD(2);

        // The first loader event, 60000, carries the list of new holders under 50015.
        assertEquals(60000, code(loaderHeard.get(0)));
        List<NativeExpressAdHolder> holders = (List<NativeExpressAdHolder>) loaderHeard.get(0).get(50015);
        assertEquals(2, holders.size());
        NativeExpressAdHolder first = holders.get(0);
        NativeExpressADView view = first.view;
        assertSame(loader, first.loader);
        assertSame(first, loader.holders.get(view));
        // The callback is set only after the load, so viewHeard records nothing but the events
        // routed below.
        first.callback = into(viewHeard);

        listener.onADClicked(view);
        listener.onADExposure(view);
        listener.onRenderSuccess(view);
        listener.onRenderFail(view);
        // A click on the second view goes to that view's own holder, so viewHeard still has the
        // four events of the first view.
        listener.onADClicked(holders.get(1).view);
        assertEquals(4, viewHeard.size());
        assertEquals(60004, code(viewHeard.get(0)));
        assertEquals(60009, code(viewHeard.get(1)));
        assertEquals(60017, code(viewHeard.get(2)));
        // Render success repeats the ad size: width -1 under 50014 and height -2 under 50016.
        assertEquals(-1, viewHeard.get(2).get(50014));
        assertEquals(-2, viewHeard.get(2).get(50016));
        assertEquals(60016, code(viewHeard.get(3)));

        // Close is still routed (60006) and then unregisters and destroys the view.
        listener.onADClosed(view);
        assertEquals(60006, code(viewHeard.get(4)));
        assertFalse(loader.holders.containsKey(view));
        assertTrue(view.destroyed);
        // Once the view is gone from the map, its click reaches no holder and viewHeard stays at
        // five.
        listener.onADClicked(view);
        assertEquals(5, viewHeard.size());
    }

    @Test
    public void noAdIsReportedThroughTheLoaderAndCloseBeforeLoadStillDestroys() {
        NativeExpressADView view = new NativeExpressADView(RuntimeEnvironment.getApplication(),
                new NativeExpressAD(null, new ADSize(-1, -2), "pos", listener));
        // A view that was never registered is still destroyed on close, and the loader callback is
        // not needed for it.
        listener.onADClosed(view);
        assertTrue(view.destroyed);

        loader.callback = into(loaderHeard);
        AdError error = new AdError(5004, "no ad");
        listener.onNoAD(error);
        assertEquals(60001, code(loaderHeard.get(0)));
        // The failure goes to the loader as 60001, with the same AdError wrapped in an
        // AdErrorWrapper under 50006.
        assertSame(error, ((AdErrorWrapper) loaderHeard.get(0).get(50006)).adError);
    }
}
