/*
 * notNull returns its argument unchanged and throws NullPointerException on null.
 */
package app.validation;

public final class Validate {
    public static <T> T notNull(final T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
