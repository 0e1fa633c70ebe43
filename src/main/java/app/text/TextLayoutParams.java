/*
 * Holds the settings that decide how text is measured and broken into lines: a TextPaint, a
 * direction heuristic, a break strategy and a hyphenation frequency. It can be built from a
 * PrecomputedText.Params or from the parts directly. It gives value equality, so two holders with
 * matching settings compare equal even when their paint objects differ. equals and hashCode read
 * the paint's attributes at call time, so changing the paint later can change both results.
 */
package app.text;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams
{
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    @Override
    public final boolean equals(final Object o) {
        boolean equals;
        if (o == this) {
            equals = true;
        }
        else {
            equals = false;
            if (o instanceof TextLayoutParams) {
                final TextLayoutParams textLayoutParams = (TextLayoutParams)o;
                // The int fields are compared first. Next come the paint's size, scale, skew,
                // letter spacing, font features, flags, elegant height and locales. The typeface
                // follows, where two nulls count as equal, and the direction comes last.
                if (this.breakStrategy != textLayoutParams.breakStrategy || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency) {
                    return false;
                }
                if (this.textPaint.getTextSize() != textLayoutParams.textPaint.getTextSize() || this.textPaint.getTextScaleX() != textLayoutParams.textPaint.getTextScaleX() || this.textPaint.getTextSkewX() != textLayoutParams.textPaint.getTextSkewX() || this.textPaint.getLetterSpacing() != textLayoutParams.textPaint.getLetterSpacing() || !TextUtils.equals(this.textPaint.getFontFeatureSettings(), textLayoutParams.textPaint.getFontFeatureSettings()) || this.textPaint.getFlags() != textLayoutParams.textPaint.getFlags() || this.textPaint.isElegantTextHeight() != textLayoutParams.textPaint.isElegantTextHeight() || !this.textPaint.getTextLocales().equals(textLayoutParams.textPaint.getTextLocales())) {
                    return false;
                }
                if (this.textPaint.getTypeface() == null) {
                    if (textLayoutParams.textPaint.getTypeface() != null) {
                        return false;
                    }
                }
                else if (!this.textPaint.getTypeface().equals(textLayoutParams.textPaint.getTypeface())) {
                    return false;
                }
                // The direction heuristics are compared by reference, so only the same instance
                // matches.
                return this.textDirection == textLayoutParams.textDirection;
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // Hashes the same paint attributes, direction and int fields that equals compares, except
        // the font feature settings, which equals still checks.
        final Object[] array = new Object[11];
        array[0] = this.textPaint.getTextSize();
        array[1] = this.textPaint.getTextScaleX();
        array[2] = this.textPaint.getTextSkewX();
        array[3] = this.textPaint.getLetterSpacing();
        array[4] = this.textPaint.getFlags();
        array[5] = this.textPaint.getTextLocales();
        array[6] = this.textPaint.getTypeface();
        array[7] = this.textPaint.isElegantTextHeight();
        array[8] = this.textDirection;
        array[9] = this.breakStrategy;
        array[10] = this.hyphenationFrequency;
        return Objects.hash(array);
    }

    /**
     * Reads the four settings from a platform PrecomputedText.Params.
     */
    public TextLayoutParams(final PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    public TextLayoutParams(final TextPaint textPaint, final TextDirectionHeuristic textDirectionHeuristic, final int breakStrategy, final int hyphenationFrequency) {
        // On API 29 and later the same paint and settings are also built into a
        // PrecomputedText.Params, which is not stored.
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic).build();
        }
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final String toString() {
        // Builds a brace-wrapped, comma-separated list such as {textSize=42.0, textScaleX=1.0,
        // ...}.
        final StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=" + this.textPaint.getTextSize());
        sb.append(", textScaleX=" + this.textPaint.getTextScaleX());
        sb.append(", textSkewX=" + this.textPaint.getTextSkewX());
        sb.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
        sb.append(", textLocale=" + this.textPaint.getTextLocales());
        sb.append(", typeface=" + this.textPaint.getTypeface());
        // Font variation settings appear only on API 26 and later and are not part of equals or
        // hashCode.
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
