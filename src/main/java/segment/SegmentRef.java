package segment;

/**
 * A reference to one segment of a stream.
 */
public final class SegmentRef {
}
