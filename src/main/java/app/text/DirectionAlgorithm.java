package app.text;

/**
 * Decides the direction of the first count chars of a text: 0 right-to-left, 1 left-to-right,
 * 2 unknown.
 */
public interface DirectionAlgorithm {
    int checkRtl(CharSequence charSequence, int count);
}
