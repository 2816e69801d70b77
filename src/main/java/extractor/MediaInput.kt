package extractor

/** The input an extractor reads, peeks and skips: ExoPlayer's ExtractorInput. */
typealias MediaInput = com.google.android.exoplayer2.extractor.ExtractorInput
