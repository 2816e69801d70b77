package ads.state;

import app.cache.ParcelCreator;

import android.net.Uri;

import java.util.Arrays;

import t.Bundleable;

/**
 * Represents a group of ads, with information about their states.
 */
public final class AdGroup implements Bundleable {

  /**
   * Parcel creator for this type; the argument selects which type it builds.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator(11);

  public final long timeUs;

  public final int count;

  /** The state of each ad in the ad group; always as long as {@link #uris}. */
  public final int[] states;

  /** The URI of each ad in the ad group. */
  public final Uri[] uris;

  public final long[] durationsUs;

  public final long resumeOffsetUs;

  public final boolean serverSide;

  public AdGroup(
      long timeUs,
      int count,
      int[] states,
      Uri[] uris,
      long[] durationsUs,
      long resumeOffsetUs,
      boolean serverSide) {
    // States and URIs are index-aligned, so their lengths must match; durationsUs is not checked
    // against them.
    com.google.android.exoplayer2.util.Assertions.checkArgument(states.length == uris.length);
    this.timeUs = timeUs;
    this.count = count;
    this.states = states;
    this.uris = uris;
    this.durationsUs = durationsUs;
    this.resumeOffsetUs = resumeOffsetUs;
    this.serverSide = serverSide;
  }

  /**
   * Returns the index of the first ad after {@code index} whose state is 0 or 1, or the length of
   * {@link #states} if there is none. For server-side groups the following index is returned.
   */
  public final int nextUnresolvedIndex(int index) {
    int nextIndex = index + 1;
    for (; nextIndex < states.length; nextIndex++) {
      if (serverSide) {
        break;
      }
      int state = states[nextIndex];
      if (state == 0 || state == 1) {
        break;
      }
    }
    return nextIndex;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    // Arrays compare by content, so two groups built from equal but separate arrays are equal.
    AdGroup that = (AdGroup) o;
    return this.timeUs == that.timeUs
        && count == that.count
        && Arrays.equals(uris, that.uris)
        && Arrays.equals(states, that.states)
        && Arrays.equals(durationsUs, that.durationsUs)
        && resumeOffsetUs == that.resumeOffsetUs
        && serverSide == that.serverSide;
  }

  @Override
  public final int hashCode() {
    // Hashes the same fields as equals; the long fields are folded high-to-low the same way
    // Long.hashCode does.
    int result = count;
    result = 31 * result + (int) (timeUs ^ (timeUs >>> 32));
    result = 31 * result + Arrays.hashCode(uris);
    result = 31 * result + Arrays.hashCode(states);
    result = 31 * result + Arrays.hashCode(durationsUs);
    result = 31 * result + (int) (resumeOffsetUs ^ (resumeOffsetUs >>> 32));
    result = 31 * result + (serverSide ? 1 : 0);
    return result;
  }
}
