/*
 * Receives express native ad events and routes them through the loader's holders map, which keys
 * each loaded view to its holder. onADLoaded creates that map on first use, wraps each view in a
 * fresh holder, registers it and hands the whole list to the loader's callback. The per-view
 * events later look up the holder by view and forward a SparseArray with an event code to that
 * holder's own callback. Holders start without a callback, so events for a view are dropped until
 * one is set. onADClosed also unregisters and destroys the view, and onNoAD hands the error to the
 * loader.
 */
package ad.gdt;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import logging.AdLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class NativeExpressAdEventListener implements NativeExpressAD.NativeExpressADListener {

    /**
     * The loader's holders map and callback are read and written by these handlers, and every
     * holder created here points back to this same loader.
     */
    public final NativeExpressAdLoader nativeExpressAdLoader;

    public NativeExpressAdEventListener(NativeExpressAdLoader nativeExpressAdLoader) {
        this.nativeExpressAdLoader = nativeExpressAdLoader;
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        AdLog.log("onADClicked nativeExpressADView = " + nativeExpressADView);
        // The map is null until the first onADLoaded, so a click that comes before any load is
        // dropped.
        ConcurrentHashMap concurrentHashMap = this.nativeExpressAdLoader.holders;
        if (concurrentHashMap != null) {
            NativeExpressAdHolder nativeExpressAdHolder = (NativeExpressAdHolder) concurrentHashMap.get(nativeExpressADView);
            if (nativeExpressAdHolder != null && nativeExpressAdHolder.callback != null) {
                // Each event uses the same two keys: the event code under -99999987 and Void.class
                // under -99999985. Only onADLoaded puts null in the second slot and adds a list.
                SparseArray sparseArray = new SparseArray();
                sparseArray.put(-99999987, 60004);
                sparseArray.put(-99999985, Void.class);
                nativeExpressAdHolder.callback.apply(sparseArray);
            }
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        AdLog.log("onADClosed nativeExpressADView = " + nativeExpressADView);
        NativeExpressAdLoader loader = this.nativeExpressAdLoader;
        ConcurrentHashMap concurrentHashMap = loader.holders;
        if (concurrentHashMap != null) {
            NativeExpressAdHolder nativeExpressAdHolder = (NativeExpressAdHolder) concurrentHashMap.get(nativeExpressADView);
            // The close event is sent before the entry is removed, because the lookup needs that
            // entry.
            if (nativeExpressAdHolder != null && nativeExpressAdHolder.callback != null) {
                SparseArray sparseArray = new SparseArray();
                sparseArray.put(-99999987, 60006);
                sparseArray.put(-99999985, Void.class);
                nativeExpressAdHolder.callback.apply(sparseArray);
            }
            // Removed even when the holder or its callback was missing, so later events never find
            // a closed view again.
            loader.holders.remove(nativeExpressADView);
        }
        // Destroyed whether or not it was registered, and only after the holder's callback has
        // run.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        AdLog.log("onADExposure nativeExpressADView = " + nativeExpressADView);
        ConcurrentHashMap concurrentHashMap = this.nativeExpressAdLoader.holders;
        if (concurrentHashMap != null) {
            NativeExpressAdHolder nativeExpressAdHolder = (NativeExpressAdHolder) concurrentHashMap.get(nativeExpressADView);
            if (nativeExpressAdHolder != null && nativeExpressAdHolder.callback != null) {
                SparseArray sparseArray = new SparseArray();
                sparseArray.put(-99999987, 60009);
                sparseArray.put(-99999985, Void.class);
                nativeExpressAdHolder.callback.apply(sparseArray);
            }
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adBase) {

    }

    @Override
    public void onADLoaded(List list) {
        StringBuilder sb = new StringBuilder();
        sb.append("onADLoaded express list = ");
        sb.append(list);
        sb.append(" list.size = ");
        sb.append(list != null ? list.size() : 0);
        AdLog.log(sb.toString());

        NativeExpressAdLoader loader = this.nativeExpressAdLoader;
        // Without a loader callback nothing is registered, so later events for these views find no
        // holder and are dropped. An empty list still reports an empty result.
        if (loader.callback != null && list != null) {
            SparseArray sparseArray = new SparseArray();
            ArrayList arrayList = new ArrayList(list.size());
            if (loader.holders == null) {
                // Created lazily and kept across loads, so views from several loads share one map.
                loader.holders = new ConcurrentHashMap<>();
            }
            for (NativeExpressADView nativeExpressADView : (List<NativeExpressADView>) list) {
                NativeExpressAdHolder nativeExpressAdHolder = new NativeExpressAdHolder();
                // Each load wraps every view in a new holder, which replaces any holder already
                // mapped to the same view.
                nativeExpressAdHolder.expired = false;
                nativeExpressAdHolder.loader = loader;
                nativeExpressAdHolder.view = nativeExpressADView;
                arrayList.add(nativeExpressAdHolder);
                loader.holders.put(nativeExpressADView, nativeExpressAdHolder);
            }

            // Loaded ads, event code and an empty error slot
            sparseArray.put(50015, arrayList);
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);

            // Called after every view is registered, so the map already holds them when the caller
            // receives the list.
            loader.callback.apply(sparseArray);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        String sb = "onNoAD adError = " + adError;
        AdLog.log(sb);
        // Error reporting is left to the loader's static reportError, and no holder is touched
        // here.
        NativeExpressAdLoader.reportError(this.nativeExpressAdLoader, adError);
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        AdLog.log("onRenderFail nativeExpressADView = " + nativeExpressADView);
        ConcurrentHashMap concurrentHashMap = this.nativeExpressAdLoader.holders;
        if (concurrentHashMap != null) {
            NativeExpressAdHolder nativeExpressAdHolder = (NativeExpressAdHolder) concurrentHashMap.get(nativeExpressADView);
            // A render failure is forwarded, but the view stays registered, because only
            // onADClosed removes entries.
            if (nativeExpressAdHolder != null && nativeExpressAdHolder.callback != null) {
                SparseArray sparseArray = new SparseArray();
                sparseArray.put(-99999987, 60016);
                sparseArray.put(-99999985, Void.class);
                nativeExpressAdHolder.callback.apply(sparseArray);
            }
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        AdLog.log("onRenderSuccess nativeExpressADView = " + nativeExpressADView);
        ConcurrentHashMap concurrentHashMap = this.nativeExpressAdLoader.holders;
        if (concurrentHashMap != null) {
            NativeExpressAdHolder nativeExpressAdHolder = (NativeExpressAdHolder) concurrentHashMap.get(nativeExpressADView);
            if (nativeExpressAdHolder != null && nativeExpressAdHolder.callback != null) {
                SparseArray sparseArray = new SparseArray();
                // Unlike the other per-view events, this one adds two extra entries beside the
                // event code before calling the holder.
                sparseArray.put(-99999987, 60017);
                sparseArray.put(-99999985, Void.class);
                // Rendered width and height
                sparseArray.put(50014, -1);
                sparseArray.put(50016, -2);
                nativeExpressAdHolder.callback.apply(sparseArray);
            }
        }
    }
}
