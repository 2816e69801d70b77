package bytes

/** A byte array with a read position: ExoPlayer's ParsableByteArray. */
typealias ParsableBytes = com.google.android.exoplayer2.util.ParsableByteArray
