package media;

/**
 * A track that a track source hands out.
 */
public final class TrackInfo {
}
