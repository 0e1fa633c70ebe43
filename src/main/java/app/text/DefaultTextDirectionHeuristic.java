package app.text;

public final class DefaultTextDirectionHeuristic extends TextDirectionHeuristic2
{
    /**
     * The direction isRtl returns when no algorithm is set or it gives no answer.
     */
    public final boolean rtl;

    public DefaultTextDirectionHeuristic(final FirstStrongAlgorithm algorithm, final boolean rtl) {
        super(algorithm);
        this.rtl = rtl;
    }

    @Override
    public final Object create(final Object o) {
        // Holds no memo map, so nothing is created for it.
        throw null;
    }

    @Override
    public final boolean isDefaultRtl() {
        return this.rtl;
    }
}
