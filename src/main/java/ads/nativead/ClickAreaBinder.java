package ads.nativead;

/**
 * A native ad bound by its click area; it binds like NativeAdViewBinder.
 */
public class ClickAreaBinder extends NativeAdViewBinder {
}
