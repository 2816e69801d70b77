/*
 * Routes callbacks from many unrelated sources through one adapter class: ad SDK listeners, media
 * extractor and loader callbacks, a streaming session listener, a permission prompt, a title bar
 * and a server request. Each instance pairs a final `type` with a `target`. The methods switch on
 * `type` and cast `target` to the class that branch expects. Ad events become two-key SparseArray
 * messages passed to the callback held by the target loader, wrapper or mediation bridge.
 * Streaming methods read and change a StreamPeriod's track loaders, seek fields and errors, and
 * the buffered-loader methods combine the results of an array of BufferedLoader. Most methods cast
 * `target` without checking, so an instance must only receive calls meant for the kind of target
 * it was built with.
 */
package ads.bridge;

import core.ChannelListener;
import listener.DefaultTbsListener;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import source.BufferedLoader;
import source.StreamListener;

import session.SessionException;
import session.SessionListener;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import segment.SegmentRef;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.SampleQueue;
import com.otaliastudios.cameraview.BitmapCallback;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.valtaza.camera.kit.databinding.ActivityCkPicPreviewBinding;
import com.valtaza.camera.kit.filter.PicPreviewActivity;
import com.valtaza.more.CommonMoreInfoActivity;

import stream.ChannelFactory;
import stream.MediaTrack;
import stream.MessageChannel;
import stream.PeriodTask;
import stream.SessionClient;
import stream.SessionTiming;
import stream.StreamPeriod;
import stream.StreamSource;
import stream.TrackInfo;
import stream.TrackLoadable;
import stream.TrackLoader;
import stream.TrackTiming;

import gdt.AdErrorWrapper;
import adapter.BannerAdHolder;
import adapter.BannerLoader;
import ad.gdt.AdCallbackHolder;
import ad.gdt.InterstitialAdBridge;
import gdt.NativeAdWrapper;
import gdt.NativeAdLoader;
import ads.nativead.InterstitialAdHolder;
import gdt.NativeMediaWrapper;
import adapter.UnifiedAdLoader;
import gdt.NativeVideoWrapper;

import mediation.GdtNativeAd;
import mediation.GdtFullVideoAd;
import mediation.InitBridge;
import mediation.GdtBannerAd;

import text.CueSource;

import java.io.EOFException;
import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.appserver.AppServerConst;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.AssertUtil;
import stark.common.core.splash.ADBaseSplashActivity;
import stark.common.other.baidu.translate.BdTranslateApiHelper;

import dispatch.EventRelay;

import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.Loader.Loadable;

import ui.ActionListener;

import logging.AdLog;

import net.ApiService;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import cache.BoundedMap;

public final class AdCallbackBridge implements IReqRetCallback, BufferedLoader,
    BitmapCallback,
    SessionListener,
    PermissionUtils.OnExplainListener.ShouldRequest, ActionListener, ExtractorOutput, Loader.Callback<Loadable>, StreamListener, UnifiedBannerADListener, NativeADMediaListener, NativeADUnifiedListener, NativeADEventListener, ADRewardListener, UnifiedInterstitialADListener, UnifiedInterstitialMediaListener, GDTAppDialogClickListener, CueSource {

  /**
   * Chooses the branch each callback takes. It is final, so a bridge keeps one role for its whole
   * life.
   */
  public final int type;
  /**
   * The object the branches act on. Its runtime class must match what the branches for `type` cast
   * to: BannerLoader for 16, InterstitialAdBridge for 21, StreamPeriod for 14, and so on.
   */
  public Object target;

  /**
   * Builds the target itself from the type alone. Type 1 gets a scratch buffer for
   * readId3Metadata, type 3 an empty mutable list, type 10 a BoundedMap, and type 2 nothing; any
   * other type gets a translate helper.
   */
  public AdCallbackBridge(int type) {
    this.type = type;
    switch (type) {
      case 1:
        // Sized to exactly one ID3 header (10 bytes), so readId3Metadata can peek a whole header
        // into it on each pass.
        target = new ParsableByteArray(Id3Decoder.ID3_HEADER_LENGTH);
        return;
      case 3:
        // getTracks casts target to List and returns it for nonnegative times, which this list
        // satisfies.
        target = Lists.newArrayList();
        return;
      case 10:
        target = new BoundedMap(5, 1.0f, false);
        return;
      case 2:
        // Type 2 leaves target null. onResult copes with that by skipping the forward, but methods
        // that dereference target would fail.
        return;
      default:
        // apiClient is static, so the assertions and its creation run only on the first
        // default-type construction; later instances reuse the same client.
        if (apiClient == null) {
          AssertUtil.assertForNull(ApiType.BD_TRANSLATE, "openApiType is null");
          AssertUtil.assertForEmpty("xxxx", "appId is null or empty");
          AssertUtil.assertForEmpty("xxxx", "appSecret is null or empty");
          apiClient = new DefaultTbsListener(9);
        }
        // Each default-type construction still builds its own helper against the server base URL,
        // even when apiClient already exists.
        target = new BdTranslateApiHelper(new ApiService(AppServerConst.getBaseUrl()));
        return;
    }
  }

  /**
   * Pairs any object with any type without checking. The caller must pass the class that this
   * type's branches cast to.
   */
  public AdCallbackBridge(Object o, int i) {
    this.type = i;
    this.target = o;
  }

  /**
   * Fixes the type at 4 and makes the UUID the target.
   */
  public AdCallbackBridge(UUID uuid, int i, byte[] data) {
    type = 4;
    target = uuid;
  }

  /**
   * Type 12 holds the activity, which start(boolean) later casts back to UtilsTransActivity.
   */
  public AdCallbackBridge(UtilsTransActivity.TransActivityDelegate owner, UtilsTransActivity activity) {
    type = 12;
    target = activity;
  }

  public static AdCallbackBridge cachedInstance;
  /**
   * Shared by every instance. Only the int constructor's default branch assigns it, and only while
   * it is still null.
   */
  public static DefaultTbsListener apiClient;

  private final void ignoreClick() {
  }

  private final void ignoreClose() {
  }

  private final void ignoreExpose() {
  }

  private final void ignoreOpen() {
  }
  
  private final void ignoreStart() {
  }

  private final void ignorePause() {
  }

  private final void ignoreResume() {
  }

  private final void ignoreStop() {
  }

  private final void ignoreComplete() {
  }

  private final void ignoreCache() {
  }

  private final void dropAdError(AdError adError) {
  }

  private final void skipAdError(AdError adError) {
  }

  private final void ignoreAdError(AdError adError) {
  }

  private final void discardAdError(AdError adError) {
  }

  /**
   * Type 16 (banner) and 21 (interstitial) send 60004 to their holder's callback. Types 19 and 22
   * call the native wrapper's notifyClick, and 25 calls notifyOnClickAd. Every other type is
   * treated as a GdtBannerAd and sends 1009 to mGMAd.
   */
  @Override
  public void onADClicked() {
    switch (this.type) {
      case 16: {
        AdLog.log("onADClicked ");
        BannerAdHolder holder = ((BannerLoader) target).holder;
        // The banner holder is only set by onADReceive when a banner view exists. A click before
        // that, or with no callback set, is dropped without a message.
        if (holder != null && holder.callback != null) {
          // Key -99999987 takes the value that differs per event (60004 here) and key -99999985
          // takes Void.class. The ad callbacks below reuse this two-key layout.
          SparseArray<Object> a2 = new SparseArray();
          a2.put(-99999987, 60004);
          a2.put(-99999985, Void.class);
          holder.callback.apply(a2);
        }
        return;
      }
      case 19:
        AdLog.log("onADClicked");
        ((NativeAdWrapper) target).notifyClick();
        return;
      case 21: {
        AdLog.log("onADClicked");
        AdCallbackHolder holder = ((InterstitialAdBridge) target).videoCallbackHolder;
        if (holder != null && holder.callback != null) {
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60004);
          sparseArray.put(-99999985, Void.class);
          holder.callback.apply(sparseArray);
        }
        return;
      }
      case 22:
        AdLog.log("onADClicked");
        ((NativeMediaWrapper) target).notifyClick();
        return;
      case 25:
        ((GdtNativeAd) target).notifyOnClickAd();
        return;
      // Catches every type not listed above, so any such type must carry a GdtBannerAd target.
      default: {
        MediationBaseAdBridge bridge = (GdtBannerAd) target;
        if (bridge.mGMAd != null) {
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 1009);
          sparseArray.put(-99999985, Void.class);
          bridge.mGMAd.apply(sparseArray);
        }
        return;
      }
    }
  }

  /**
   * Type 16 reports to the banner holder; every other type assumes an InterstitialAdBridge. Both
   * send 60006.
   */
  @Override
  public void onADClosed() {
    switch (this.type) {
      case 16: {
        AdLog.log("onADClosed ");
        BannerAdHolder holder = ((BannerLoader) target).holder;
        if (holder != null && holder.callback != null) {
          SparseArray<Object> a2_2 = new SparseArray();
          a2_2.put(-99999987, 60006);
          a2_2.put(-99999985, Void.class);
          holder.callback.apply(a2_2);
        }
        return;
      }
      default: {
        AdLog.log("onADClose");
        // videoCallbackHolder is created by onADReceive or onVideoCached. A close that arrives
        // before either of them is not reported.
        AdCallbackHolder holder = ((InterstitialAdBridge) target).videoCallbackHolder;
        if (holder != null && holder.callback != null) {
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60006);
          sparseArray.put(-99999985, Void.class);
          holder.callback.apply(sparseArray);
        }
        return;
      }
    }
  }

  /**
   * Errors delivered here go nowhere. Load failures reach callers through onNoAD and onVideoError
   * instead.
   */
  @Override
  public void onADError(AdError adError) {
  }

  /**
   * Native types 19 and 22 send 60009 to the wrapper's listener, and type 25 calls notifyOnShowAd.
   * Any other type is handled as a GdtBannerAd and sends 1008.
   */
  @Override
  public void onADExposed() {
    switch (this.type) {
      case 19: {
        AdLog.log("onADExposed");
        NativeAdWrapper item = (NativeAdWrapper) target;
        if (item.listener != null) {
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60009);
          sparseArray.put(-99999985, Void.class);
          item.listener.apply(sparseArray);
        }
        return;
      }
      case 22: {
        AdLog.log("onADExposed");
        NativeMediaWrapper item = (NativeMediaWrapper) target;
        if (item.listener != null) {
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60009);
          sparseArray.put(-99999985, Void.class);
          item.listener.apply(sparseArray);
        }
        return;
      }
      case 25:
        ((GdtNativeAd) target).notifyOnShowAd();
        return;
      default: {
        MediationBaseAdBridge bridge = (GdtBannerAd) target;
        if (bridge.mGMAd != null) {
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 1008);
          sparseArray.put(-99999985, Void.class);
          bridge.mGMAd.apply(sparseArray);
        }
        return;
      }
    }

  }

  /**
   * Sends the same 60009 that onADExposed uses for native ads, here to the banner holder (type 16)
   * or else to the interstitial holder.
   */
  @Override
  public void onADExposure() {
    switch (this.type) {
      case 16: {
        AdLog.log("onADExposure ");
        BannerAdHolder holder = ((BannerLoader) target).holder;
        if (holder != null && holder.callback != null) {
          SparseArray<Object> a2 = new SparseArray();
          a2.put(-99999987, 60009);
          a2.put(-99999985, Void.class);
          holder.callback.apply(a2);
        }
        return;
      }
      default: {
        AdLog.log("onADExposure");
        AdCallbackHolder holder = ((InterstitialAdBridge) target).videoCallbackHolder;
        if (holder != null && holder.callback != null) {
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60009);
          sparseArray.put(-99999985, Void.class);
          holder.callback.apply(sparseArray);
        }
        return;
      }
    }

  }

  /**
   * Follows the onADExposure split by type, with 60012 as the value.
   */
  @Override
  public void onADLeftApplication() {
    switch (this.type) {
      case 16: {
        AdLog.log("onADLeftApplication ");
        BannerAdHolder holder = ((BannerLoader) target).holder;
        if (holder != null && holder.callback != null) {
          SparseArray<Object> a2 = new SparseArray();
          a2.put(-99999987, 60012);
          a2.put(-99999985, Void.class);
          holder.callback.apply(a2);
        }
        return;
      }
      default: {
        AdLog.log("onADLeftApplication");
        AdCallbackHolder holder = ((InterstitialAdBridge) target).videoCallbackHolder;
        if (holder != null && holder.callback != null) {
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60012);
          sparseArray.put(-99999985, Void.class);
          holder.callback.apply(sparseArray);
        }
        return;
      }
    }
  }

  /**
   * Wraps each loaded NativeUnifiedADData in a fresh wrapper and delivers the wrapped list under
   * key 50015 with 60000. Type 18 builds NativeAdWrapper objects for a NativeAdLoader; every other
   * type builds NativeMediaWrapper objects for a UnifiedAdLoader.
   */
  @Override
  public void onADLoaded(List list) {
    switch (this.type) {
      case 18: {
        AdLog.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
        NativeAdLoader loader = (NativeAdLoader) target;
        // A null list sends nothing, while an empty list still sends a message with an empty
        // wrapped list. For example, three ads yield a list of three wrappers in the same order.
        if (loader.callback != null && list != null) {
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60000);
          sparseArray.put(-99999985, null);
          ArrayList arrayList = new ArrayList(list.size());
          // Each element is cast to NativeUnifiedADData. An element of another class throws before
          // the callback runs, so no partial list is delivered.
          for (Object obj : list) {

            NativeAdWrapper item = new NativeAdWrapper();
            item.released = false;
            // Each wrapper gets its own relay, built with kind 17 here and kind 20 in the unified
            // branch.
            EventRelay relay = new EventRelay(item, 17);
            item.mediaHandler = relay;
            item.adData = (NativeUnifiedADData) obj;
            arrayList.add(item);
          }
          sparseArray.put(50015, arrayList);
          loader.callback.apply(sparseArray);
        }
        return;
      }
      default: {
        AdLog.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
        UnifiedAdLoader loader = (UnifiedAdLoader) target;
        if (loader.callback != null && list != null) {
          SparseArray<Object> sparseArray = new SparseArray();
          // Same conversion as type 18, with NativeMediaWrapper and relay kind 20. The keys are
          // put after the list, which leaves the SparseArray's contents the same.
          ArrayList arrayList = new ArrayList(list.size());
          for (Object obj : list) {

            NativeMediaWrapper item = new NativeMediaWrapper();
            item.released = false;
            EventRelay relay = new EventRelay(item, 20);
            item.mediaHandler = relay;
            item.adData = (NativeUnifiedADData) obj;
            arrayList.add(item);
          }
          sparseArray.put(50015, arrayList);
          sparseArray.put(-99999987, 60000);
          sparseArray.put(-99999985, null);
          loader.callback.apply(sparseArray);
        }
        return;
      }
    }
  }

  /**
   * Has no type switch: any bridge receiving this must hold an InterstitialAdBridge. It sends
   * 60011 once the holder and its callback exist.
   */
  @Override
  public void onADOpened() {
    AdLog.log("onADOpened");
    AdCallbackHolder holder = ((InterstitialAdBridge) target).videoCallbackHolder;
    if (holder != null && holder.callback != null) {
      SparseArray<Object> sparseArray = new SparseArray();
      sparseArray.put(-99999987, 60011);
      sparseArray.put(-99999985, Void.class);
      holder.callback.apply(sparseArray);
    }
  }

  /**
   * Sends 60008 with a holder under key 50005. The banner branch makes a new holder on every call
   * that finds a banner view, replacing any earlier one. The interstitial branch creates its
   * holder only once.
   */
  @Override
  public void onADReceive() {
    switch (this.type) {
      case 16: {
        AdLog.log("onADReceive");
        BannerLoader loader = (BannerLoader) target;
        if (loader.callback != null) {
          UnifiedBannerView unifiedBannerView = loader.bannerView;
          // With no banner view, loader.holder keeps its previous value, possibly null, and that
          // value is what goes under 50005.
          if (unifiedBannerView != null) {
            BannerAdHolder holder = new BannerAdHolder();
            holder.bannerView = unifiedBannerView;
            loader.holder = holder;
          }
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60008);
          sparseArray.put(-99999985, null);
          sparseArray.put(50005, loader.holder);
          loader.callback.apply(sparseArray);
        }
        return;
      }
      default: {
        AdLog.log("adn onADReceive");
        InterstitialAdBridge loader = (InterstitialAdBridge) target;
        if (loader.callback != null) {
          // Reusing an existing holder keeps any callback already set on it, and shares the object
          // with onVideoCached.
          if (loader.videoCallbackHolder == null) {
            UnifiedInterstitialAD interstitialAD = loader.interstitialAD;
            AdCallbackHolder holder = new AdCallbackHolder();
            holder.ad = interstitialAD;
            loader.videoCallbackHolder = holder;
          }
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60008);
          sparseArray.put(-99999985, null);
          sparseArray.put(50005, loader.videoCallbackHolder);
          loader.callback.apply(sparseArray);
        }
        return;
      }
    }

  }

  @Override
  public void onADStatusChanged() {
  }


  /**
   * Shows the captured bitmap in the preview and stores it as the result. When a watermark is set,
   * it stores a watermarked copy instead.
   */
  @Override
  public void onBitmapReady(Bitmap bitmap) {
    if (PicPreviewActivity.watermarkBitmap == null) {
      ((ActivityCkPicPreviewBinding) ((PicPreviewActivity) target).mDataBinding).ivPreview.setImageBitmap(bitmap);
      ((PicPreviewActivity) target).mRetBitmap = bitmap;
      return;
    }
    // Canvas needs a mutable bitmap, so the watermark is drawn on an ARGB_8888 copy and the bitmap
    // passed in is left unchanged.
    Bitmap bitmap3 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    Canvas canvas = new Canvas(bitmap3);
    // The watermark's top-left corner scales with the image. For example, a 1000x800 image with
    // left rate 0.1 and top rate 0.25 places it at (100, 200).
    float width = bitmap3.getWidth() * PicPreviewActivity.watermarkLeftRate;
    float height = bitmap3.getHeight() * PicPreviewActivity.watermarkTopRate;
    canvas.drawBitmap(PicPreviewActivity.watermarkBitmap, width, height, null);
    ((ActivityCkPicPreviewBinding) ((PicPreviewActivity) target).mDataBinding).ivPreview.setImageBitmap(bitmap3);
    ((PicPreviewActivity) target).mRetBitmap = bitmap3;
  }

  /**
   * Maps selector 0 to 5 to a content URI, appending str for 1, 2 and 4, and queries it through
   * the target Context. It returns the "value" column of the first row. Unknown selectors return
   * null without a query. A null cursor, an empty result or any exception also yields null, and
   * the cursor is always closed.
   */
  public String getOaidFromProvider(int i, String str) {
    Uri parse = null;
    switch (i) {

      case 1: {
        parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + str);
        break;
      }
      case 4: {
        parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + str);
        break;
      }
      case 5: {
        parse = Uri.parse("content://com.vivo.abe.exidentifier/guid");
        break;
      }
      case 2: {
        parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + str);
        break;
      }
      case 3: {
        parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
        break;
      }
      case 0: {
        parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        break;
      }
    }

    if (parse == null) {
      return null;
    }
    Cursor query = null;
    try {
      String result = null;


      // This method requires a Context target; the type is not consulted.
      query = ((Context) target).getContentResolver().query(parse, null, null, null, null);
      if (query != null) {
        // Only the first row is read; any further rows are ignored.
        if (query.moveToNext()) {
          result = query.getString(query.getColumnIndex("value"));
        }
      } else {
        Log.d("VMS_SDK_DB", "return cursor is null,return");
      }
      return result;
    } catch (Exception unused) {
      Log.e("VMS_SDK_DB", "return cursor is error");
    } finally {
      if (query != null) {
        query.close();
      }
    }
    return null;
  }

  @Override
  public void onVideoCached() {
    // Only the interstitial (type 21) hears this: its video is cached, reported like a receive with code 60003.
    AdLog.log("adn onVideoCached");
    InterstitialAdBridge loader = (InterstitialAdBridge) target;
    if (loader.callback != null) {
      // The holder is created only if onADReceive has not already made one, so the two callbacks
      // may arrive in either order and share a single holder.
      if (loader.videoCallbackHolder == null) {
        AdCallbackHolder holder = new AdCallbackHolder();
        holder.ad = loader.interstitialAD;
        loader.videoCallbackHolder = holder;
      }
      SparseArray<Object> sparseArray = new SparseArray();
      sparseArray.put(-99999987, 60003);
      sparseArray.put(-99999985, null);
      sparseArray.put(50005, loader.videoCallbackHolder);
      loader.callback.apply(sparseArray);
    }
  }

  /**
   * Has no type switch: the target must be a NativeVideoWrapper. It sends 60005 when the wrapper
   * has a listener.
   */
  @Override
  public void onVideoCompleted() {
    AdLog.log("onVideoCompleted");
    NativeVideoWrapper item = (NativeVideoWrapper) target;
    if (item.listener != null) {
      SparseArray sparseArray = new SparseArray();
      sparseArray.put(-99999987, 60005);
      sparseArray.put(-99999985, Void.class);
      item.listener.apply(sparseArray);
    }
  }

  @Override
  public void onVideoInit() {
  }

  @Override
  public void onVideoLoading() {
  }

  public void skipToMainActivity() {
    ((ADBaseSplashActivity) target).goToMainActivity();
  }

  @Override
  public void onLeftClick(View view) {
    ((CommonMoreInfoActivity) target).onBackPressed();
  }

  @Override
  public void onRightClick(View view) {
  }

  @Override
  public void onTitleClick(View view) {
  }

  /**
   * Only type 17 reports a pause (60019); other types ignore it.
   */
  @Override
  public void onVideoPause() {
    switch (this.type) {
      case 17: {
        AdLog.log("onVideoPause");
        NativeVideoWrapper item = (NativeVideoWrapper) target;
        if (item.listener != null) {
          SparseArray sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60019);
          sparseArray.put(-99999985, Void.class);
          item.listener.apply(sparseArray);
        }
        return;
      }
      default:
        return;
    }
  }  
  
  @Override
  public void onVideoStart() {
    switch (this.type) {
      case 17: {
        AdLog.log("onVideoStart");
        NativeVideoWrapper item = (NativeVideoWrapper) target;
        if (item.listener != null) {
          SparseArray sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60018);
          sparseArray.put(-99999985, Void.class);
          item.listener.apply(sparseArray);
        }
        return;
      }
      default:
        return;
    }
  }  
  
  /**
   * Sends 60007 with the reward map, passed on as received, under key 50010. The target must be an
   * InterstitialAdHolder.
   */
  @Override
  public void onReward(Map map) {
    AdLog.log("onReward map = " + map);
    InterstitialAdHolder loader = (InterstitialAdHolder) target;
    if (loader.callback != null) {
      SparseArray sparseArray = new SparseArray();
      sparseArray.put(-99999987, 60007);
      sparseArray.put(-99999985, Void.class);
      sparseArray.put(50010, map);
      loader.callback.apply(sparseArray);
    }
  }  
  
  @Override
  public void onVideoPageClose() {

  }

  /**
   * Reports the click through the wrapper's notifyClick, the way the native branches of
   * onADClicked do.
   */
  @Override
  public void onVideoClicked() {
    AdLog.log("onVideoCompleted");
    NativeVideoWrapper item = (NativeVideoWrapper) target;
    item.notifyClick();
  }

  @Override
  public void onVideoReady() {

  }

  @Override
  public void onVideoLoaded(int i) {

  }

  @Override
  public void onVideoStop() {

  }

  /**
   * Type 17 sends 60010 with the wrapped error under 50006. Every other type is treated as a
   * full-screen video ad and sends 1021 with the message under 8015 and the code under 8014.
   */
  @Override
  public void onVideoError(AdError adError) {
    switch (this.type) {
      case 17: {
        AdLog.log("onVideoError adError = " + adError);
        NativeVideoWrapper item = (NativeVideoWrapper) target;
        if (item.listener != null) {
          SparseArray sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60010);
          sparseArray.put(-99999985, Void.class);
          sparseArray.put(50006, new AdErrorWrapper(adError));
          item.listener.apply(sparseArray);
        }
        return;
      }
      default: {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError");
        MediationBaseAdBridge bridge = (GdtFullVideoAd) target;
        // A null adError suppresses the mediation report here, whereas the type 17 branch still
        // sends its message.
        if (bridge.mGMAd != null && adError != null) {
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 1021);
          sparseArray.put(-99999985, Void.class);
          sparseArray.put(8015, adError.getErrorMsg());
          sparseArray.put(8014, adError.getErrorCode());
          bridge.mGMAd.apply(sparseArray);
        }
        return;
      }
    }
  }

  @Override
  public void onVideoPageOpen() {

  }

  @Override
  public void onVideoResume() {
    AdLog.log("onVideoResume");
    NativeVideoWrapper item = (NativeVideoWrapper) target;
    if (item.listener != null) {
      SparseArray sparseArray = new SparseArray();
      sparseArray.put(-99999987, 60020);
      sparseArray.put(-99999985, Void.class);
      item.listener.apply(sparseArray);
    }
  }

  /**
   * Passes the clicked button index, under key 8095 with 8212, to the init callback of the
   * InitBridge's config. Nothing is sent when the config or its callback is missing.
   */
  @Override
  public void onButtonClick(int i) {
    InitBridge bridge = (InitBridge) target;
    MediationInitConfig config = bridge.initConfig;
    if (config != null && config.getInitCallback() != null) {
      SparseArray<Object> sparseArray = new SparseArray();
      sparseArray.put(-99999987, 8212);
      sparseArray.put(-99999985, Void.class);
      sparseArray.put(8095, Integer.valueOf(i));
      bridge.initConfig.getInitCallback().apply(sparseArray);
    }
  }

  @Override
  public void seekMap(SeekMap seekMap) {
  }

  /**
   * Cancellations are ignored for every type.
   */
  @Override
  public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    switch (this.type) {
      case 14:
        return;
      default:
        return;
    }
  }

  /**
   * Only type 14 acts. If pendingPositionUs() is nonzero, it cancels just the loader that
   * finished. Otherwise, on the first completion only, it reconnects the session client and moves
   * every live track loader to the fallback channel factory. fallbackTried then blocks a second
   * attempt.
   */
  @Override
  public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
    switch (this.type) {
      case 14: {
        TrackLoadable trackLoadable = (TrackLoadable) loadable;
        StreamPeriod period = (StreamPeriod) target;
        // The completed loadable is matched to its loader by identity. The fallback is neither
        // attempted nor marked as tried on this path.
        if (period.pendingPositionUs() != 0L) {
          for (int i = 0; i < period.trackLoaders.size(); i++) {
            TrackLoader loader = (TrackLoader) period.trackLoaders.get(i);
            if (loader.info.loadable == trackLoadable) {
              loader.cancel();
              return;
            }
          }
          return;
        }
        if (!period.fallbackTried) {
          SessionClient client = period.client;
          // Reconnects the client on a new MessageChannel and clears sessionId, prepared and auth,
          // so the session must be set up again. An IOException skips the remaining reset steps,
          // is stored as playbackError on the owner's StreamPeriod, and the loader swap still
          // runs.
          try {
            client.close();
            MessageChannel channel = new MessageChannel(new ChannelListener(client));
            client.channel = channel;
            channel.open(client.openSocket(client.uri));
            client.sessionId = null;
            client.prepared = false;
            client.auth = null;
          } catch (IOException e) {
            SessionException sessionException = new SessionException(e);
            ((StreamPeriod) client.owner.target).playbackError = sessionException;
          }
          // Without a fallback factory the loaders stay as they are and only an error is recorded.
          // fallbackTried is still set below.
          ChannelFactory factory = period.channelFactory.fallback();
          if (factory == null) {
            period.playbackError = new SessionException("No fallback data channel factory for TCP retry");
          } else {
            ArrayList arrayList = period.trackLoaders;
            ArrayList arrayList2 = new ArrayList(arrayList.size());
            ArrayList arrayList3 = period.selectedInfos;
            ArrayList arrayList4 = new ArrayList(arrayList3.size());
            // Canceled loaders keep their slot. Each live one gets a replacement with the same
            // track and index, started at once with the period's load callback. For example, [A
            // live, B canceled, C live] with A selected becomes [A', B, C'] with A' selected.
            for (int i3 = 0; i3 < arrayList.size(); i3++) {
              TrackLoader loader = (TrackLoader) arrayList.get(i3);
              if (loader.canceled) {
                arrayList2.add(loader);
              } else {
                TrackInfo info = loader.info;
                TrackLoader retryLoader = new TrackLoader(period, info.track, i3, factory);
                arrayList2.add(retryLoader);
                retryLoader.runner.startLoading(retryLoader.info.loadable, period.loadCallback, 0);
                if (arrayList3.contains(info)) {
                  arrayList4.add(retryLoader.info);
                }
              }
            }
            // The period's own lists are refilled in place, so the old loaders are snapshotted
            // first. All of them are then cancelled, including those already canceled.
            ImmutableList oldLoaders = ImmutableList.copyOf(arrayList);
            arrayList.clear();
            arrayList.addAll(arrayList2);
            arrayList3.clear();
            arrayList3.addAll(arrayList4);
            for (int i4 = 0; i4 < oldLoaders.size(); i4++) {
              ((TrackLoader) oldLoaders.get(i4)).cancel();
            }
          }
          // Set whether or not the reconnect or the swap succeeded, so later completions with no
          // pending position do nothing.
          period.fallbackTried = true;
        }
        return;
      }
      default:
        return;
    }
  }

  /**
   * Banner (16) and unified (default) failures go through their loader's static notifyError. Types
   * 18 and 21 send 60001 with the wrapped error under 50006.
   */
  @Override
  public void onNoAD(AdError adError) {
    switch (this.type) {
      case 16:
        AdLog.log("onNoAD adError = " + adError);
        BannerLoader.notifyError((BannerLoader) target, adError);
        return;
      case 18: {
        AdLog.log("onNoAD adError = " + adError);
        NativeAdLoader loader = (NativeAdLoader) target;
        if (loader.callback != null) {
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60001);
          sparseArray.put(-99999985, null);
          sparseArray.put(50006, new AdErrorWrapper(adError));
          loader.callback.apply(sparseArray);
        }
        return;
      }
      case 21: {
        AdLog.log("adnOnError adError = " + adError);
        InterstitialAdBridge loader = (InterstitialAdBridge) target;
        if (loader.callback != null) {
          SparseArray<Object> sparseArray = new SparseArray();
          sparseArray.put(-99999987, 60001);
          sparseArray.put(-99999985, null);
          sparseArray.put(50006, new AdErrorWrapper(adError));
          loader.callback.apply(sparseArray);
        }
        return;
      }
      default:
        AdLog.log("onNoAD adError = " + adError);
        UnifiedAdLoader.notifyError((UnifiedAdLoader) target, adError);
        return;
    }
  }

  @Override
  public void onRenderFail() {

  }

  @Override
  public void onVideoReady(long duration) {

  }

  @Override
  public void onRenderSuccess() {

  }
  
  /**
   * Turns a switch response into a Boolean. A fresh bean is cached as JSON under the switch's
   * cache key, and its value decides. With no bean, the cached copy is used instead. The original
   * success flag and message are passed on with the Boolean in place of data.
   */
  @Override
  public void onResult(boolean success, String msg, Object data) {
    boolean enabled = true;
    AppSwitchBean appSwitchBean = (AppSwitchBean) data;
    String key = AppSwitchApi.getCacheKey("getFreeNumUseSwitch");
    // Only the value decides; success does not. For example, a bean with value 0 gives false even
    // if success is true.
    if (appSwitchBean != null) {
      SPStaticUtils.put(key, com.blankj.utilcode.util.GsonUtils.toJson(appSwitchBean));
      enabled = appSwitchBean.value != 0;
    } else {
      // Only a cached value of 0 disables. A missing or empty cache leaves enabled true.
      String cached = SPStaticUtils.getString(key);
      if (!TextUtils.isEmpty(cached) && ((AppSwitchBean) com.blankj.utilcode.util.GsonUtils.fromJson(cached, AppSwitchBean.class)).value == 0) {
        enabled = false;
      }
    }
    // A null target (as with type 2) skips the forward.
    IReqRetCallback iReqRetCallback = (IReqRetCallback) target;
    if (iReqRetCallback != null) {
      iReqRetCallback.onResult(success, msg, Boolean.valueOf(enabled));
    }
  }

  @Override
  public int getTrackType() {
    return 1;
  }

  @Override
  public long getFallbackSeekPosition(long j, long j2) {
    return 0L;
  }

  @Override
  public long getAdjustedSeekPosition(long j, long j2) {
    return j2;
  }


  /**
   * Scans consecutive ID3 tags at the start of the input, using the target's 10-byte buffer for
   * each header. Only the first tag is decoded in full; later tags are skipped. Returns null when
   * the input does not start with a tag.
   */
  public Metadata readId3Metadata(ExtractorInput input, Id3Decoder.FramePredicate predicate) throws IOException {
    ParsableByteArray reader = (ParsableByteArray) target;
    Metadata metadata = null;
    int peekedId3Bytes = 0;
    while (true) {
      try {
        input.peekFully(reader.getData(), 0, Id3Decoder.ID3_HEADER_LENGTH, false);
      } catch (Exception e) {
        // Only the end of input stops the scan; anything else propagates.
        if (!(e instanceof EOFException)) {
          throw e;
        }
        break;
      }
      reader.setPosition(0);
      // Any header without the expected marker ends the scan. That header stays unconsumed because
      // it is not added to peekedId3Bytes.
      if (reader.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
        break;
      }
      // Skips the two version bytes and the flags byte of the standard ID3v2 header, leaving the
      // 4-byte size.
      reader.skipBytes(3);
      // Each size byte contributes 7 bits. For example, bytes 00 00 02 01 give 2*128 + 1 = 257.
      int framesLength = reader.readSynchSafeInt();
      // The upper bound keeps framesLength + 10 within int range. For example, a size of
      // Integer.MAX_VALUE - 9 would overflow tagLength.
      if (framesLength < 0 || framesLength > Integer.MAX_VALUE - Id3Decoder.ID3_HEADER_LENGTH) {
        break;
      }
      // The total tag length is the header plus the body. For example, a body of 100 bytes gives
      // tagLength = 110.
      int tagLength = framesLength + Id3Decoder.ID3_HEADER_LENGTH;
      // The first tag is rebuilt in one array from the header already in the buffer plus the body
      // peeked after it, so the decoder sees a complete tag.
      if (metadata == null) {
        byte[] id3Data = new byte[tagLength];
        System.arraycopy(reader.getData(), 0, id3Data, 0, Id3Decoder.ID3_HEADER_LENGTH);
        input.peekFully(id3Data, Id3Decoder.ID3_HEADER_LENGTH, framesLength, false);
        metadata = new Id3Decoder(predicate).decode(id3Data, tagLength);
      } else {
        // Later tags only advance the peek position, so they never contribute metadata.
        input.advancePeekPosition(framesLength, false);
      }
      // For example, tags with bodies of 100 and 50 followed by audio give 110 + 60 = 170 peeked
      // bytes, and the scan stops at the audio.
      peekedId3Bytes += tagLength;
    }
    // Resets the peek position to the start and then advances past all scanned tags. The total tag
    // length peekedId3Bytes is the only amount left to skip.
    input.resetPeekPosition();
    input.advancePeekPosition(peekedId3Bytes, false);
    return metadata;
  }

  /**
   * Works in three phases. It first marks the source unseekable if a selected track is missing
   * from the timings. It then gives each matching live loader its first timestamp and sequence,
   * plus its seek point when a seek is pending. Finally it settles the pending seek, or else runs
   * a deferred start.
   */
  public void onTrackTimingsReceived(long j, ImmutableList timings) {
    // The missing-track check compares URI paths only, while the loader match below uses full URI
    // equality.
    ArrayList list = new ArrayList<>(timings.size());
    for (int i = 0; i < timings.size(); i++) {
      String path = ((TrackTiming) timings.get(i)).uri.getPath();
      list.add(path);
    }
    // Each missing selected track triggers its own timeline refresh. Clearing a pending seek here
    // makes the final phase take the no-seek path.
    for (int i = 0; i < ((StreamPeriod) target).selectedInfos.size(); i++) {
      if (!list.contains(((TrackInfo) ((StreamPeriod) target).selectedInfos.get(i)).loadable.track.uri.getPath())) {
        StreamSource source = (StreamSource) ((StreamPeriod) target).timelineRelay.target;
        source.seekable = false;
        source.refreshTimeline();
        if (((StreamPeriod) target).isSeekPending()) {
          StreamPeriod period = (StreamPeriod) target;
          period.seekRequested = true;
          // C.TIME_UNSET marks a seek or start as unset. The same value is tested for
          // this throughout the method.
          period.pendingSeekUs = C.TIME_UNSET;
          period.requestedSeekUs = C.TIME_UNSET;
          period.pendingStartUs = C.TIME_UNSET;
        }
      }
    }
    for (int i = 0; i < timings.size(); i++) {
      TrackTiming timing = (TrackTiming) timings.get(i);
      StreamPeriod period = (StreamPeriod) target;
      Uri uri = timing.uri;
      TrackLoadable loadable = null;
      ArrayList loaders = period.trackLoaders;
      for (int i1 = 0; i1 < loaders.size(); i1++) {
        if (!((TrackLoader) loaders.get(i1)).canceled) {
          TrackInfo info = ((TrackLoader) loaders.get(i1)).info;
          if (info.loadable.track.uri.equals(uri)) {
            loadable = info.loadable;
            break;
          }
        }
      }
      if (loadable != null) {
        long timestamp = timing.timestamp;
        // An unset timestamp is not recorded, but the sequence still is. Neither is recorded once
        // the reader has started.
        if (timestamp != C.TIME_UNSET) {
          if (!loadable.reader.started) {
            loadable.reader.firstTimestamp = timestamp;
          }
        }
        int sequence = timing.sequence;
        if (!loadable.reader.started) {
          loadable.reader.firstSequence = sequence;
        }
        if (((StreamPeriod) target).isSeekPending()) {
          StreamPeriod seekingPeriod = (StreamPeriod) target;
          // j and the timing's own timestamp are stored only while pendingSeekUs equals
          // requestedSeekUs.
          if (seekingPeriod.pendingSeekUs == seekingPeriod.requestedSeekUs) {
            long seekTimestamp = timing.timestamp;
            loadable.seekPositionUs = j;
            loadable.seekTimestamp = seekTimestamp;
          }
        }
      }
    }
    if (((StreamPeriod) target).isSeekPending()) {
      StreamPeriod period = (StreamPeriod) target;
      long pendingSeekUs = period.pendingSeekUs;
      long requestedSeekUs = period.requestedSeekUs;
      // Equal values clear both fields. Otherwise pending is cleared and a new seek goes to the
      // requested position. For example, pending 5000000 with requested 8000000 calls
      // seekTo(8000000).
      if (pendingSeekUs == requestedSeekUs) {
        period.pendingSeekUs = C.TIME_UNSET;
        period.requestedSeekUs = C.TIME_UNSET;
        return;
      }
      period.pendingSeekUs = C.TIME_UNSET;
      period.seekTo(requestedSeekUs);
      return;
    }
    StreamPeriod period = (StreamPeriod) target;
    long pendingStartUs = period.pendingStartUs;
    // The deferred start runs once, because it is unset right after seeking.
    if (pendingStartUs != C.TIME_UNSET) {
      period.seekTo(pendingStartUs);
      ((StreamPeriod) target).pendingStartUs = C.TIME_UNSET;
    }
  }

  /**
   * Stores a new IOException with str as its message and any given exception as its cause,
   * replacing any previous pendingError.
   */
  public void setLoadError(IOException iOException, String str) {
    StreamPeriod period = (StreamPeriod) target;
    if (iOException == null) {
      iOException = new IOException(str);
    } else {
      iOException = new IOException(str, iOException);
    }
    period.pendingError = iOException;
  }

  /**
   * Only a count of 0 passes checkArgument; any other value throws IllegalArgumentException.
   * Nothing is skipped, so it always reports 0.
   */
  @Override
  public long skipData(int i) {
    Assertions.checkArgument(i == 0);
    return 0L;
  }

  /**
   * With retry disabled, type 14 stores the error and stops. A BindException cause retries while
   * the period's shared counter is below 3. Any other error becomes a playbackError that names the
   * track URI. Every other type returns DONT_RETRY.
   */
  @Override
  public Loader.LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException iOException, int errorCount) {
    switch (this.type) {
      case 14: {
        TrackLoadable trackLoadable = (TrackLoadable) loadable;
        StreamPeriod period = (StreamPeriod) target;
        if (!period.retryEnabled) {
          period.pendingError = iOException;
        } else if (iOException.getCause() instanceof BindException) {
          // The post-increment lets counter values 0, 1 and 2 retry, so a counter starting at 0
          // allows three retries. The counter is not reset here.
          if (period.bindRetries++ < 3) {
            return Loader.RETRY;
          }
        } else {
          // Retry is declined, and the error reaches the period as playbackError rather than
          // pendingError.
          period.playbackError = new SessionException(trackLoadable.track.uri.toString(), iOException);
        }
        return Loader.DONT_RETRY;
      }
      default: {
        MessageChannel channel = (MessageChannel) target;
        if (!channel.closed) {
          ChannelListener listener = channel.listener;
        }
        return Loader.DONT_RETRY;
      }
    }
  }

  /**
   * Appends one loader per track, in list order, and starts each at once. It then updates the
   * source's duration, seekable, live and placeholder flags and refreshes its timeline.
   */
  public void onSourceInfoRefreshed(SessionTiming timing, ImmutableList tracks) {
    StreamPeriod period = (StreamPeriod) target;
    for (int i = 0; i < tracks.size(); i++) {
      MediaTrack track = (MediaTrack) tracks.get(i);
      TrackLoader trackLoader = new TrackLoader(period, track, i, period.channelFactory);
      period.trackLoaders.add(trackLoader);
      // Indices follow the track list, and track(int) uses the same index to find a loader's
      // output.
      TrackLoadable loadable = trackLoader.info.loadable;
      trackLoader.runner.startLoading(loadable, period.loadCallback, 0);
    }
    EventRelay relay = period.timelineRelay;
    long a = timing.startTime;
    long b = timing.endTime;
    // For example, start 1000 ms and end 61000 ms give 60000 ms, which msToUs turns into 60000000
    // microseconds.
    long duration = b == C.TIME_UNSET ? b : Util.msToUs(b - a);
    StreamSource source = (StreamSource) relay.target;
    source.durationUs = duration;
    // An unset end time marks the source as live and not seekable. In that case the duration stays
    // unset.
    source.seekable = b != C.TIME_UNSET;
    source.live = b == C.TIME_UNSET;
    source.placeholder = false;
    source.refreshTimeline();
  }

  @Override
  public void endTracks() {
    StreamPeriod period = (StreamPeriod) target;
    period.handler.post(new PeriodTask(period, 1));
  }

  /**
   * Sends 1026 to the full-screen video bridge's mGMAd when it is set.
   */
  @Override
  public void onVideoComplete() {
    MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete");
    MediationBaseAdBridge bridge = (GdtFullVideoAd) target;
    if (bridge.mGMAd != null) {
      SparseArray<Object> sparseArray = new SparseArray();
      sparseArray.put(-99999987, 1026);
      sparseArray.put(-99999985, Void.class);
      bridge.mGMAd.apply(sparseArray);
    }
  }

  @Override
  public long getSeekPositionUs(long j, long j2) {
    return 1L;
  }

  /**
   * Negative times get Collections.EMPTY_LIST. Any time from 0 up returns the target list itself,
   * not a copy.
   */
  @Override
  public List getTracks(long j) {
    return j >= 0L ? (List) target
        : Collections.EMPTY_LIST;
  }

  @Override
  public long getDiscontinuityUs(long j, long j2) {
    return C.TIME_UNSET;
  }

  @Override
  public SegmentRef getPeriodHolder(long j) {
    return (SegmentRef) target;
  }
 
  @Override
  public long getNextLoadPosition(long j) {
    return 0L;
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public long readDiscontinuity(long j, long j2) {
    return 0L;
  }

  @Override
  public long getSegmentCount(long j) {
    return 1L;
  }

  /**
   * Only negative times get index 0. For example, -1 gives 0 and 0 gives -1.
   */
  @Override
  public int getNextIndex(long j) {
    if (j < 0L) {
      return 0;
    }
    return -1;
  }

  /**
   * Posts to the period's handler instead of acting on the caller's thread. Task kind 0 is used
   * here and kind 1 in endTracks.
   */
  @Override
  public void maybeThrowPrepareError() {
    StreamPeriod period = (StreamPeriod) target;
    period.handler.post(new PeriodTask(period, 0));
  }

  /**
   * false finishes the transparent activity at once. true asks for every permission
   * PermissionUtils holds, with request code 1, and the answer comes back to that activity.
   */
  public void start(boolean z) {
    UtilsTransActivity utilsTransActivity = (UtilsTransActivity) target;
    if (!z) {
      utilsTransActivity.finish();
      return;
    }
    // The permission list is turned into the String array that requestPermissions expects.
    utilsTransActivity.requestPermissions((String[]) PermissionUtils.getPermissions().toArray(new String[0]), 1);
  }

  @Override
  public long getPositionUs() {
    return 0L;
  }

  /**
   * true as soon as any child loader is loading; an empty array gives false.
   */
  @Override
  public boolean isLoading() { 
    for (BufferedLoader loader : (BufferedLoader[]) target) {
      if (loader.isLoading()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Takes the minimum over children, ignoring those that report Long.MIN_VALUE. For example, [500,
   * MIN, 300] gives 300, while all-MIN or no children gives Long.MIN_VALUE.
   */
  @Override
  public long getLowestBufferedTimeUs() {
    BufferedLoader[] loaders = (BufferedLoader[]) target;
    long min = Long.MAX_VALUE;
    for (BufferedLoader loader : loaders) {
      long z = loader.getLowestBufferedTimeUs();
      if (z != Long.MIN_VALUE) {
        min = Math.min(min, z);
      }
    }
    // Long.MAX_VALUE left over means no child counted, so the method reports Long.MIN_VALUE.
    return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
  }

  /**
   * id indexes the period's loader list and the type argument is ignored. An id outside the list
   * throws IndexOutOfBoundsException.
   */
  @Override
  public SampleQueue track(int id, int type) {
    TrackLoader trackLoader = (TrackLoader) ((StreamPeriod) target).trackLoaders.get(id);
    return trackLoader.output;
  }

  /**
   * Same minimum rule as getLowestBufferedTimeUs, applied to buffered positions.
   */
  @Override
  public long getBufferedPositionUs() {
    BufferedLoader[] loaders = (BufferedLoader[]) target;
    long j = Long.MAX_VALUE;
    for (BufferedLoader loader : loaders) {
      long k = loader.getBufferedPositionUs();
      if (k != Long.MIN_VALUE) {
        j = Math.min(j, k);
      }
    }
    return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
  }

  /**
   * Repeats passes while any child makes progress, and returns whether any pass made progress. It
   * stops as soon as the lowest buffered time is Long.MIN_VALUE.
   */
  @Override
  public boolean continueLoading(long j) {
    boolean z = false;
    while (true) {
      long lowestBufferedTimeUs = getLowestBufferedTimeUs();
      if (lowestBufferedTimeUs == Long.MIN_VALUE) {
        return z;
      }
      boolean z2 = false;
      for (BufferedLoader loader : (BufferedLoader[]) target) {
        long z3 = loader.getLowestBufferedTimeUs();
        // A child advances when it holds the lowest time, or when it has a time at or before j.
        // For example, children at 100 and 400 with j = 200 advance only the first.
        if (z3 == lowestBufferedTimeUs || (z3 != Long.MIN_VALUE && z3 <= j)) {
          z2 |= loader.continueLoading(j);
        }
      }
      z |= z2;
      // A pass with no progress ends the loop; otherwise the lowest time is recomputed and the
      // next pass runs.
      if (!z2) {
        return z;
      }
    }
  }

  /**
   * Seeks every child to the same position, in array order.
   */
  @Override
  public void seekToUs(long j) {
    BufferedLoader[] loaders = (BufferedLoader[]) target;
    for (BufferedLoader loader : loaders) {
      loader.seekToUs(j);
    }
  }

}
