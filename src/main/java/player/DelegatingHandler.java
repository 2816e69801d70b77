/*
 * Adapts one wrapped object to twelve callback interfaces: each interface method casts target to
 * the class it needs and either calls it or passes it to a static helper. The methods shared by
 * several uses (attachCompleter, get, invoke) switch on type to pick the call. An instance is
 * meant for the interface that matches its target and type; calling a method whose cast does not
 * fit target throws ClassCastException.
 */
package player;

import app.cache.FlacStreamInfo;
import app.cache.TimestampConverter;

import codec.CodecScoreProvider;

import camera.events.DisplayListener;

import android.content.ClipData;
import android.media.MediaPlayer;
import android.view.Display;
import android.view.View;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Predicate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListenableFuture;
import com.valtaza.camera.kit.BaseCameraActivity;
import com.valtaza.camera.kit.height.AltimeterHelpDialog;
import com.valtaza.picselect.activity.PictureSelectActivity;

import core.PlayerCallbacks;
import core.PlayerConfig;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import media.TrackInfo;
import media.TrackSource;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.utils.PermissionUtil;

import video.FrameReleaseTimer;

public final class DelegatingHandler implements TimestampConverter, Function, CodecScoreProvider, DisplayListener, CallbackToFutureAdapter.Resolver, Predicate, PermissionUtil.ISimpleCallback, OnItemChildClickListener, ObservableOnSubscribe, AudioPlayerImpl.ISourceLoader, Supplier, ListenerSet.Event {
    // Selects which of the wrapped calls the shared methods make.
    public final int type;
    /**
     * The one wrapped object, fixed at construction; every method reads it through a cast to the
     * class that method expects.
     */
    public final Object target;

    public DelegatingHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Converts a time in microseconds to a sample index: time * sampleRate / 1,000,000, clamped to
     * 0..totalSamples-1. Example: 2,000,000 µs at 44,100 Hz gives 88,200; with 50,000 total
     * samples it is clamped to 49,999.
     */
    public long toTargetTime(long time) {
        FlacStreamInfo streamInfo = (FlacStreamInfo) this.target;
        return Util.constrainValue(time * streamInfo.sampleRate / C.MICROS_PER_SECOND, 0L, streamInfo.totalSamples - 1L);
    }

    /**
     * Returns the value unchanged after casting it to TrackInfo; the getClass call on target
     * throws NullPointerException if target is null.
     */
    public Object apply(Object value) {
        TrackInfo trackInfo = (TrackInfo) value;
        ((TrackSource) this.target).getClass();
        return trackInfo;
    }

    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object ret;
        // Types 6 and 5 pick the surface and repository handlers; every other type treats target
        // as a ListenableFuture. The surface and the repository keep their own completers private, so the
        // completer follows the public future that ends with them (their termination and deinit).
        switch (type) {
            case 6:
                Futures.propagate(((DeferrableSurface) target).getTerminationFuture(), completer);
                ret = "DeferrableSurface-termination(" + target + ")";
                break;
            case 5:
                Futures.propagate(((CameraRepository) target).deinit(), completer);
                ret = "CameraRepository-deinit";
                break;
            default:
                Futures.propagate((ListenableFuture) target, completer);
                ret = "nonCancellationPropagating[" + target + "]";
                break;
        }
        return ret;
    }

    /**
     * Scores a codec against the Format held in target: 1 if it supports the format, 0 if not, -1
     * when the query throws DecoderQueryException.
     */
    public int getScore(Object codecInfo) {
        try {
            return ((MediaCodecInfo) codecInfo).isFormatSupported((Format) target) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            return -1;
        }
    }

    /**
     * Sets the timer's vsync period from the display refresh rate and places the offset at 80% of
     * it. Example: 60 Hz gives 16,666,666 ns and an offset of 16,666,666 * 80 / 100 = 13,333,332
     * ns. With no display, both fields become C.TIME_UNSET.
     */
    public void updateRefreshRate(Display display) {
        if (display != null) {
            double framePeriodNs = 1.0E9D / display.getRefreshRate();
            FrameReleaseTimer timer = (FrameReleaseTimer) target;
            timer.vsyncDurationNs = (long) framePeriodNs;
            timer.vsyncOffsetNs = timer.vsyncDurationNs * 80 / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            ((FrameReleaseTimer) target).vsyncDurationNs = C.TIME_UNSET;
            ((FrameReleaseTimer) target).vsyncOffsetNs = C.TIME_UNSET;
        }
    }

    /**
     * Types 17, 16 and 15 return target itself as a LoadControl, MediaSource.Factory or
     * RenderersFactory; any other type returns the component field of a PlayerConfig target, read
     * at the time of the call.
     */
    public Object get() {
        switch (type) {
            case 17:
                return (LoadControl) target;
            case 16:
                return (MediaSource.Factory) target;
            case 15:
                return (RenderersFactory) target;
            default:
                return ((PlayerConfig) target).component;
        }
    }

    /**
     * Delivers target to the listener through the callback picked by type (18 to 23); any other
     * type is treated as a VideoSize change. Type 21 reads mediaMetadata from the target's player
     * when the event is invoked, not when the handler is built.
     */
    public void invoke(Object listener) {
        switch (type) {
            case 23:
                ((Player.Listener) listener).onDeviceInfoChanged((DeviceInfo) target);
                break;
            case 22:
                ((Player.Listener) listener).onMetadata((Metadata) target);
                break;
            case 21:
                ((Player.Listener) listener).onMediaMetadataChanged(((PlayerCallbacks) target).player.mediaMetadata);
                break;
            case 20:
                ((Player.Listener) listener).onCues((CueGroup) target);
                break;
            case 19:
                ((Player.Listener) listener).onCues((List) target);
                break;
            case 18:
                ((Player.Listener) listener).onMediaMetadataChanged((MediaMetadata) target);
                break;
            default:
                ((Player.Listener) listener).onVideoSizeChanged((VideoSize) target);
                break;
        }
    }

    /**
     * Forwards the permission result to BaseCameraActivity.onCameraPermission, with target as the
     * camera activity.
     */
    public void onGranted(boolean granted) {
        BaseCameraActivity.onCameraPermission((BaseCameraActivity) target, granted);
    }

    /**
     * Passes the child click to AltimeterHelpDialog.onStepChildClick, with target as the dialog.
     */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AltimeterHelpDialog.onStepChildClick((AltimeterHelpDialog) target, adapter, view, position);
    }

    /**
     * Uses target as a String data source, handed with the player to
     * AudioPlayerImpl.setDataSource.
     */
    public void onLoadSource(MediaPlayer mediaPlayer) {
        AudioPlayerImpl.setDataSource((String) target, mediaPlayer);
    }

    /**
     * Lets PictureSelectActivity.loadMedia feed the emitter for the activity held in target.
     */
    public void subscribe(ObservableEmitter observableEmitter) {
        PictureSelectActivity.loadMedia((PictureSelectActivity) target, observableEmitter);
    }

    /**
     * Bridges the androidx Predicate to a java.util.function.Predicate held in target; each item
     * must be a ClipData.Item, or the cast throws.
     */
    public boolean test(Object item) {
        return ((java.util.function.Predicate) target).test((ClipData.Item) item);
    }
}
