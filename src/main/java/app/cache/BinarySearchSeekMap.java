package app.cache;

/**
 * The seek map of a stream that is searched for a seek: a seek starts at a byte position estimated
 * between the first frame and the end of the input. Times other than durationUs are in the
 * converter's target unit (for FLAC, samples); floorTime is 0.
 */
public final class BinarySearchSeekMap implements SeekMap {
    public final TimestampConverter converter;
    public final long durationUs;
    public final long floorTime;
    public final long ceilingTime;
    public final long floorPosition;
    public final long ceilingPosition;
    public final long approxBytesPerFrame;

    public BinarySearchSeekMap(TimestampConverter converter, long durationUs, long ceilingTime, long floorPosition, long ceilingPosition, long approxBytesPerFrame) {
        this.converter = converter;
        this.durationUs = durationUs;
        // Fixed at 0, so every estimate interpolates from the start of the stream.
        this.floorTime = 0;
        this.ceilingTime = ceilingTime;
        this.floorPosition = floorPosition;
        this.ceilingPosition = ceilingPosition;
        this.approxBytesPerFrame = approxBytesPerFrame;
    }

    @Override // app.cache.SeekMap
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override // app.cache.SeekMap
    public boolean isSeekable() {
        // Always seekable: any time maps to an estimated position, even without a seek table.
        return true;
    }

    @Override // app.cache.SeekMap
    public SeekPoints getSeekPoints(long timeUs) {
        // Both points are the same estimate; the actual frame is found by searching from there.
        SeekPoint seekPoint = new SeekPoint(timeUs, SeekOperation.computeSearchPosition(converter.toTargetTime(timeUs), floorTime, ceilingTime, floorPosition, ceilingPosition, approxBytesPerFrame));
        return new SeekPoints(seekPoint, seekPoint);
    }
}
