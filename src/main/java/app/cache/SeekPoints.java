/*
 * Holds the one or two seek points around a requested time. When the time is hit exactly, both
 * fields hold the same point.
 */
package app.cache;

public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekPoints.class != obj.getClass()) {
            return false;
        }
        SeekPoints seekPoints = (SeekPoints) obj;
        // Both points must be non-null, since each is compared through its own equals.
        return this.first.equals(seekPoints.first) && this.second.equals(seekPoints.second);
    }

    @Override
    public int hashCode() {
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public String toString() {
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(this.first);
        // A pair of equal points prints once, as in "[[timeUs=0, position=0]]". Otherwise both
        // points appear, separated by a comma.
        if (this.first.equals(this.second)) {
            str = "";
        } else {
            str = ", " + this.second;
        }
        return sb.append(str).append("]").toString();
    }

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
