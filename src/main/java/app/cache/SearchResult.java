package app.cache;

/**
 * The outcome of one probe of a binary search. Type 0: the target is found at position. -1: the
 * probe lies past the target, so timestamp and position become the new ceiling. -2: the probe lies
 * before it, so they become the new floor. -3: no timestamp was found.
 */
public final class SearchResult {
    /**
     * Only type 0 ends the search; -1 and -2 narrow the bounds, and -3 narrows nothing.
     */
    public final int type;
    public final long timestamp;
    public final long position;

    public SearchResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }
}
