package ads.nativead;

/**
 * A native ad handed over as a bridge; it binds like NativeAdViewBinder.
 */
public class NativeBridgeViewBinder extends NativeAdViewBinder {
}
