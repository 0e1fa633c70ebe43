/*
 * Shares four direction heuristics. The FORCE pair has no algorithm, so isRtl returns its fixed
 * value for any valid input. The FIRSTSTRONG pair uses FirstStrongAlgorithm.INSTANCE and falls
 * back to LTR or RTL when the algorithm gives no answer.
 */
package app.text;

public abstract class TextDirectionHeuristics
{
    public static final DefaultTextDirectionHeuristic FORCE_LTR = new DefaultTextDirectionHeuristic(null, false);
    public static final DefaultTextDirectionHeuristic FORCE_RTL = new DefaultTextDirectionHeuristic(null, true);
    public static final DefaultTextDirectionHeuristic FIRSTSTRONG_LTR;
    public static final DefaultTextDirectionHeuristic FIRSTSTRONG_RTL;

    static {
        final FirstStrongAlgorithm algorithm = FirstStrongAlgorithm.INSTANCE;
        FIRSTSTRONG_LTR = new DefaultTextDirectionHeuristic(algorithm, false);
        FIRSTSTRONG_RTL = new DefaultTextDirectionHeuristic(algorithm, true);
    }
}
