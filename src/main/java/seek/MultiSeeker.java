package seek;

/**
 * Several seekers over one stream. For each seek, SeekMapAdapter takes the points of the seeker
 * whose first point lies earliest.
 */
public final class MultiSeeker {
    public final Seeker[] seekers;

    /**
     * Keeps the array as passed; calling it with no seekers gives an empty array.
     */
    public MultiSeeker(Seeker... seekers) {
        this.seekers = seekers;
    }
}
