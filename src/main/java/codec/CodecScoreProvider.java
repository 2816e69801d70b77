package codec;

/**
 * Scores a codec for a format; a higher score ranks the codec first.
 */
public interface CodecScoreProvider {
    /**
     * codecInfo is untyped; implementations cast it to the codec type they expect.
     */
    int getScore(Object codecInfo);
}
