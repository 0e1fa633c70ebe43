/*
 * Wraps text with Unicode direction marks and embeddings so it keeps its own reading order inside
 * a left-to-right or right-to-left context. unicodeWrap asks a heuristic whether the whole text is
 * right-to-left. It then uses getEntryDirection and getExitDirection, which scan the text's
 * leading and trailing characters, to choose a mark before and after the text. The two shared
 * defaults differ only in context direction, and both set flag 2, which enables the leading mark.
 */
package app.text;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    /**
     * The Unicode left-to-right and right-to-left marks, placed at the edges of wrapped text.
     */
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    public static final BidiFormatter DEFAULT_LTR;
    public static final BidiFormatter DEFAULT_RTL;
    public final boolean isRtlContext;
    /**
     * Only bit 0x2 is read; it turns on the mark before the text.
     */
    public final int flags;
    public final TextDirectionHeuristic2 textDirectionHeuristic;

    static {
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        DEFAULT_LTR = new BidiFormatter(false, 2, TextDirectionHeuristics.FIRSTSTRONG_LTR);
        DEFAULT_RTL = new BidiFormatter(true, 2, TextDirectionHeuristics.FIRSTSTRONG_LTR);
    }

    // Returns 1 for right-to-left, -1 for left-to-right and 0 when no direction is found.
    public static int getEntryDirection(final CharSequence charSequence) {
        final DirectionalityEstimator estimator = new DirectionalityEstimator(charSequence);
        estimator.charIndex = 0;
        int embeddingLevel = 0;
        int embeddingLevelDirection = 0;
        int firstNonEmptyLevel = 0;
        // Embedding controls only change the level. A strong character at level 0 decides the
        // result at once. The first other character inside an embedding records its level in
        // firstNonEmptyLevel, which ends the loop. Neutral characters at level 0 are skipped.
        while (estimator.charIndex < estimator.length) {
            if (firstNonEmptyLevel != 0) {
                break;
            }
            byte directionality;
            // A high surrogate is read together with the next char as one code point, and the
            // cursor moves by its char count, which is 2 for a valid pair. Other chars below
            // U+0700 come from the cached table.
            if (Character.isHighSurrogate(estimator.lastChar = estimator.text.charAt(estimator.charIndex))) {
                final int codePoint = Character.codePointAt(estimator.text, estimator.charIndex);
                estimator.charIndex += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            }
            else {
                ++estimator.charIndex;
                final char lastChar = estimator.lastChar;
                if (lastChar < '\u0700') {
                    directionality = DirectionalityEstimator.DIR_TYPE_CACHE[lastChar];
                }
                else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            // These are Character directionality constants: 0 is left-to-right and 1 and 2 are
            // right-to-left. 9 is boundary neutral and is ignored. 14 and 15 are left-to-right
            // embedding or override, 16 and 17 are the right-to-left ones, and 18 pops the last
            // embedding.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                }
                else {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        default: {
                            break;
                        }
                        case 16:
                        case 17: {
                            ++embeddingLevel;
                            embeddingLevelDirection = 1;
                            continue;
                        }
                        case 14:
                        case 15: {
                            ++embeddingLevel;
                            embeddingLevelDirection = -1;
                            continue;
                        }
                        case 18: {
                            --embeddingLevel;
                            embeddingLevelDirection = 0;
                            continue;
                        }
                    }
                }
            }
            else if (embeddingLevel == 0) {
                return -1;
            }
            firstNonEmptyLevel = embeddingLevel;
        }
        if (firstNonEmptyLevel != 0) {
            // The last embedding control before that character gives the answer. For text that
            // opens with RLE and then "abc", 'a' is seen at level 1 after the RLE, and the result
            // is 1.
            if (embeddingLevelDirection != 0) {
                return embeddingLevelDirection;
            }
            // Walk back to the embedding that opened the first non-empty level.
            while (estimator.charIndex > 0) {
                switch (estimator.dirTypeBackward()) {
                    default: {
                        continue;
                    }
                    case 18: {
                        ++embeddingLevel;
                        continue;
                    }
                    case 16:
                    case 17: {
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        --embeddingLevel;
                        continue;
                    }
                    case 14:
                    case 15: {
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        --embeddingLevel;
                        continue;
                    }
                }
            }
            return 0;
        }
        // With no character inside an embedding and no strong one at level 0, for example the
        // empty string or "123", the result is 0.
        return 0;
    }

    // Scans backwards; returns 1 for right-to-left, -1 for left-to-right and 0 when no direction is found.
    public static int getExitDirection(final CharSequence charSequence) {
        final DirectionalityEstimator estimator = new DirectionalityEstimator(charSequence);
        estimator.charIndex = estimator.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (estimator.charIndex > 0) {
            final byte directionality = estimator.dirTypeBackward();
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15: {
                            // Scanning backwards, PDF raises the level and each embedding control
                            // lowers it. A control met at the level of the last non-empty
                            // character opened that character's embedding, so its direction is the
                            // answer. Example: for RLE, "abc", PDF, the level rises to 1 at the
                            // PDF, 'c' records level 1, 'b' and 'a' are skipped, and the RLE
                            // returns 1.
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return -1;
                            }
                            --embeddingLevel;
                            continue;
                        }
                        case 16:
                        case 17: {
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return 1;
                            }
                            --embeddingLevel;
                            continue;
                        }
                        case 18: {
                            ++embeddingLevel;
                            continue;
                        }
                        default: {
                            if (lastNonEmptyLevel != 0) {
                                continue;
                            }
                            break;
                        }
                    }
                }
                else {
                    // A strong character at level 0 decides the result at once. Inside an
                    // embedding, only the first character met, counting from the end, records its
                    // level.
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel != 0) {
                        continue;
                    }
                }
            }
            else {
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel != 0) {
                    continue;
                }
            }
            lastNonEmptyLevel = embeddingLevel;
        }
        return 0;
    }

    public final SpannableStringBuilder unicodeWrap(final CharSequence charSequence, final TextDirectionHeuristic2 textDirectionHeuristic2) {
        if (charSequence == null) {
            return null;
        }
        // rtl is the whole text's direction as judged by the heuristic passed in.
        final boolean rtl = textDirectionHeuristic2.isRtl(charSequence, charSequence.length());
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final boolean addEntryMark = (this.flags & 0x2) != 0x0;
        final String rlmString = BidiFormatter.RLM_STRING;
        final String lrmString = BidiFormatter.LRM_STRING;
        final boolean isRtlContext = this.isRtlContext;
        if (addEntryMark) {
            // FORCE_RTL and FORCE_LTR have no algorithm, so isRtl returns their fixed default and
            // forcedRtl always equals rtl.
            final boolean forcedRtl = (rtl ? TextDirectionHeuristics.FORCE_RTL : TextDirectionHeuristics.FORCE_LTR).isRtl(charSequence, charSequence.length());
            String s;
            // An LTR context gets LRM before text that is RTL or starts RTL. An RTL context gets
            // RLM before text that is LTR or starts LTR. Otherwise nothing is added.
            if (!isRtlContext && (forcedRtl || getEntryDirection(charSequence) == 1)) {
                s = lrmString;
            }
            else if (isRtlContext && (!forcedRtl || getEntryDirection(charSequence) == -1)) {
                s = rlmString;
            }
            else {
                s = "";
            }
            spannableStringBuilder.append((CharSequence)s);
        }
        // Text whose direction differs from the context is enclosed in RLE or LRE and closed with
        // PDF, so it is laid out in its own direction.
        if (rtl != isRtlContext) {
            spannableStringBuilder.append(rtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        }
        else {
            spannableStringBuilder.append(charSequence);
        }
        final boolean forcedRtlAtExit = (rtl ? TextDirectionHeuristics.FORCE_RTL : TextDirectionHeuristics.FORCE_LTR).isRtl(charSequence, charSequence.length());
        String exitMark = rlmString;
        // Mirrors the entry mark using the exit direction. An LTR context gets LRM after text that
        // is RTL or ends RTL, an RTL context gets RLM after text that is LTR or ends LTR, and
        // otherwise the mark is empty. Example: RTL text in DEFAULT_LTR yields LRM, RLE, text,
        // PDF, LRM. If the heuristic calls "abc" left-to-right, DEFAULT_LTR returns it unchanged.
        if (!isRtlContext && (forcedRtlAtExit || getExitDirection(charSequence) == 1)) {
            exitMark = lrmString;
        }
        else if (!isRtlContext || forcedRtlAtExit && getExitDirection(charSequence) != -1) {
            exitMark = "";
        }
        spannableStringBuilder.append(exitMark);
        return spannableStringBuilder;
    }

    public BidiFormatter(final boolean isRtlContext, final int flags, final DefaultTextDirectionHeuristic textDirectionHeuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }
}
