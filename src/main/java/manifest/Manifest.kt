package manifest

/** A SmoothStreaming manifest: ExoPlayer's SsManifest. */
typealias Manifest = com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest
