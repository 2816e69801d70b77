/*
 * Checks that ViewBindRunnable binds a native ad's views through the binder chosen by its type,
 * with a Function or a Bridge as the mediation's view binder. Types 0, 2 and 9 store a Function
 * source as the bridge itself; types 1, 3 and 4 require a Bridge source. A wrong source or binder
 * class fails with ClassCastException.
 */
package ads.nativead;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;

public class ViewBindRunnableTest {
    private final List clickViews = new ArrayList();
    private final Function function = values -> null;
    private final Bridge bridge = ReadyCheckersTest.silent(Bridge.class);

    /**
     * Gives the binder a fresh ad, runs the bind, and checks the ad received the same click view
     * list and that a view binder bridge was set.
     */
    private NativeAdViewBinder bind(NativeAdViewBinder binder, Object source, int type) {
        binder.ad = new NativeUnifiedADData(null);
        new ViewBindRunnable(binder, null, null, clickViews, new ArrayList(), new ArrayList(), source, type).run();
        assertSame(clickViews, binder.ad.clickViews);
        assertNotNull(binder.viewBinder.bridge);
        return binder;
    }

    @Test
    public void eachTypeBindsThroughItsBinderWithTheMediationsViewBinder() {
        // For Function sources the bridge is the same object; for Bridge sources only its presence
        // is checked.
        assertSame(function, bind(new NativeAdViewBinder(), function, 0).viewBinder.bridge);
        bind(new NativeAdViewBinder(), bridge, 1);
        assertSame(function, bind(new NativeBridgeViewBinder(), function, 2).viewBinder.bridge);
        bind(new NativeBridgeViewBinder(), bridge, 3);
        bind(new ClickAreaBinder(), bridge, 4);
        assertSame(function, bind(new ClickAreaBinder(), function, 9).viewBinder.bridge);
    }

    @Test
    public void aWrongBinderOrANonBridgeSourceWhereABridgeIsExpectedFails() {
        // Types 1, 3 and 4 cast the source to Bridge, so a Function fails.
        for (int type : new int[]{1, 3, 4}) {
            try {
                bind(new ClickAreaBinder(), function, type);
                fail("type " + type);
            } catch (ClassCastException expected) {
            }
        }
        try {
            // Type 2 needs a NativeBridgeViewBinder, so a NativeAdViewBinder fails.
            bind(new NativeAdViewBinder(), function, 2);
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
