/*
 * Scans the first count chars in order and returns at the first one with a strong direction,
 * skipping weak and neutral ones. For "12 abc", the digits and space are skipped and 'a' returns
 * 1. With count 0 or no strong char, it returns 2.
 */
package app.text;

/**
 * The first-strong direction algorithm: the first strong char within count decides.
 */
public final class FirstStrongAlgorithm implements DirectionAlgorithm {
    /**
     * Keeps no state, so one shared instance serves every caller.
     */
    public static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

    @Override
    public final int checkRtl(final CharSequence charSequence, final int count) {
        for (int i = 0; i < count; ++i) {
            // Reads each char on its own, not as code points.
            switch (Character.getDirectionality(charSequence.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    return 1;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    return 0;
                default:
                    break;
            }
        }
        return 2;
    }
}
