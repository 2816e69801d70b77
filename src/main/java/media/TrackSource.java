package media;

/**
 * Where tracks come from.
 */
public final class TrackSource {
}
