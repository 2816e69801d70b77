package ads.bridge;

/**
 * The open APIs that the default AdCallbackBridge can be set up for.
 */
public enum ApiType {
    /**
     * The only value, so every ApiType is BD_TRANSLATE.
     */
    BD_TRANSLATE
}
