package app.cache;

/**
 * Creator of the bundled types, chosen by type (11: ads.state.AdGroup). The code only constructs
 * it.
 */
public final class ParcelCreator {
    public final int type;

    public ParcelCreator(int type) {
        // Kept as given; nothing here checks or branches on it.
        this.type = type;
    }
}
