package app.text;

/**
 * Walks a text char by char, reading each char's Unicode directionality.
 */
public final class DirectionalityEstimator {
    // Directionality of U+0000..U+06FF, read instead of calling Character.getDirectionality.
    public static final byte[] DIR_TYPE_CACHE = new byte[0x700];

    static {
        for (int i = 0; i < DIR_TYPE_CACHE.length; ++i) {
            DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int charIndex;
    public char lastChar;

    public DirectionalityEstimator(final CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /**
     * Steps back one code point (a surrogate pair counts as one) and returns its directionality.
     */
    public final byte dirTypeBackward() {
        lastChar = text.charAt(charIndex - 1);
        if (Character.isLowSurrogate(lastChar)) {
            final int codePoint = Character.codePointBefore(text, charIndex);
            charIndex -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        --charIndex;
        return lastChar < '\u0700' ? DIR_TYPE_CACHE[lastChar] : Character.getDirectionality(lastChar);
    }
}
