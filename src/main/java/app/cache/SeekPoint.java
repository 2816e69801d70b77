/*
 * Immutable pair of a time in microseconds and a byte position, with value equality and a readable
 * string form.
 */
package app.cache;

public final class SeekPoint {
    /**
     * Time 0 at byte position 0.
     */
    public static final SeekPoint ORIGIN = new SeekPoint(0, 0);
    public final long position;
    public final long timeUs;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekPoint.class != obj.getClass()) {
            return false;
        }
        SeekPoint seekPoint = (SeekPoint) obj;
        return this.timeUs == seekPoint.timeUs && this.position == seekPoint.position;
    }

    @Override
    public int hashCode() {
        // Each long is cast to int, keeping only its low 32 bits, so equal points still hash
        // alike.
        return (((int) this.timeUs) * 31) + ((int) this.position);
    }

    @Override
    public String toString() {
        return new StringBuilder("[timeUs=").append(this.timeUs).append(", position=").append(this.position).append("]").toString();
    }
}
