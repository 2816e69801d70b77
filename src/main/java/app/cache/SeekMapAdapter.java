/*
 * Implements SeekMap over three kinds of payload chosen by seekType. Type 0 takes FLAC stream info
 * with its seek table, type 1 takes a fixed SeekPoints pair, and any other value takes a
 * MultiSeeker whose seekers are each queried. positionOffsetUs means different things by type: for
 * type 0 it is a byte offset added to every seek table offset, and for the others it is the
 * reported duration.
 */
package app.cache;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import seek.MultiSeeker;
import seek.Seeker;

public class SeekMapAdapter implements SeekMap {
    public int seekType;
    public final Object payload;
    public final long positionOffsetUs;

    public SeekMapAdapter(int seekType, long positionOffsetUs, Object payload) {
        this.seekType = seekType;
        this.payload = payload;
        this.positionOffsetUs = positionOffsetUs;
    }

    @Override // app.cache.SeekMap
    public long getDurationUs() {
        switch (this.seekType) {
            case 0:
                return ((FlacStreamInfo) this.payload).getDurationUs();
            case 1:
                return this.positionOffsetUs;
            default:
                return this.positionOffsetUs;
        }
    }

    @Override // app.cache.SeekMap
    public boolean isSeekable() {
        switch (this.seekType) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return true;
        }
    }

    @Override // app.cache.SeekMap
    public SeekPoints getSeekPoints(long timeUs) {
        switch (this.seekType) {
            case 0: {
                // Looks up the seek table entry at or before the target sample.
                FlacStreamInfo streamInfo = (FlacStreamInfo) this.payload;
                // Throws when the stream info has no seek table, which is the case for info built
                // by the byte-reading constructor.
                Assertions.checkNotNull(streamInfo.seekTable);
                SeekTable seekTable = streamInfo.seekTable;
                long[] sampleNumbers = (long[]) seekTable.sampleNumbers;
                // The target sample is clamped to [0, totalSamples - 1]. The floor search returns
                // -1 when every table entry lies past it, and that case maps to sample 0 at offset
                // 0. Example: at 44100 Hz, 1500000 µs and table samples [0, 44100, 88200] give
                // sample 66150 and index 1. That yields a seek time of 1000000 µs plus a second
                // point at 2000000 µs.
                int index = Util.binarySearchFloor(sampleNumbers, Util.constrainValue(streamInfo.sampleRate * timeUs / 1000000L, 0L, streamInfo.totalSamples - 1L), true, false);
                long sampleNumber = index == -1 ? 0L : sampleNumbers[index];
                long[] offsets = (long[]) seekTable.offsets;
                long offset = index != -1 ? offsets[index] : 0L;
                long scaledSamples = sampleNumber * 1000000L;
                int sampleRate = streamInfo.sampleRate;
                long seekTimeUs = scaledSamples / sampleRate;
                long firstFrameOffset = this.positionOffsetUs;
                SeekPoint seekPoint = new SeekPoint(seekTimeUs, offset + firstFrameOffset);
                SeekPoints seekPoints;
                if (seekTimeUs != timeUs && index != sampleNumbers.length - 1) {
                    index++;
                    long nextSampleNumber = sampleNumbers[index];
                    long nextOffset = offsets[index];
                    long nextTimeUs = nextSampleNumber * 1000000L / sampleRate;
                    SeekPoint nextSeekPoint = new SeekPoint(nextTimeUs, firstFrameOffset + nextOffset);
                    seekPoints = new SeekPoints(seekPoint, nextSeekPoint);
                } else {
                    seekPoints = new SeekPoints(seekPoint, seekPoint);
                }
                return seekPoints;
            }
            case 1:
                return (SeekPoints) this.payload;
            default: {
                // Picks the seek points whose first point has the smallest byte position.
                MultiSeeker multiSeeker = (MultiSeeker) this.payload;
                // Needs at least one seeker. A tie on position keeps the earlier seeker.
                SeekPoints seekPoints = multiSeeker.seekers[0].getSeekPoints(timeUs);
                int index = 1;
                while (true) {
                    Seeker[] seekers = multiSeeker.seekers;
                    if (index >= seekers.length) {
                        return seekPoints;
                    }
                    SeekPoints candidate = seekers[index].getSeekPoints(timeUs);
                    if (candidate.first.position < seekPoints.first.position) {
                        seekPoints = candidate;
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Same as the two-argument form with position 0.
     */
    public SeekMapAdapter(long durationUs) {
        this(durationUs, 0L);
    }

    /**
     * Builds a type 1 map whose only seek point is at time 0 and the given byte position, reusing
     * SeekPoint.ORIGIN for position 0. The duration is stored in positionOffsetUs.
     */
    public SeekMapAdapter(long durationUs, long position) {
        this.seekType = 1;
        this.positionOffsetUs = durationUs;
        SeekPoint seekPoint = position == 0L ? SeekPoint.ORIGIN : new SeekPoint(0L, position);
        this.payload = new SeekPoints(seekPoint, seekPoint);
    }
}
