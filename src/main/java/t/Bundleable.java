package t;

/**
 * The role of ExoPlayer's Bundleable for ads.state.AdGroup. Nothing in the code bundles an
 * AdGroup, and AdGroup has no toBundle(), so this interface declares no method.
 */
public interface Bundleable {
}
