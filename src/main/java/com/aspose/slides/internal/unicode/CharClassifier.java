package com.aspose.slides.internal.unicode;

/**
 * Character classes that line breaking needs: East Asian characters, the line-breaking rules for
 * East Asian punctuation (which characters may not begin a line and which may not end one),
 * spaces, emoji and the marks that attach to the character before them.
 */
public final class CharClassifier {
    /** Break class of a character that may not begin a line: closing brackets and punctuation, small kana. */
    public static final int BREAK_NOT_AT_LINE_START = 1;
    /** Break class of a character that may not end a line: opening brackets and quotes. */
    public static final int BREAK_NOT_AT_LINE_END = 2;

    private static final String NOT_AT_LINE_START =
            ")]}\u00BB\u2019\u201D\u2030\u2032\u2033\u2103\u2026\u2025"
            + "\u3001\u3002\u3005\u3009\u300B\u300D\u300F\u3011\u3015\u3017\u3019\u301B\u301E\u301F"
            + "\u303B\u309B\u309C\u309D\u309E\u30A0\u30FB\u30FC\u30FD\u30FE"
            + "\u3041\u3043\u3045\u3047\u3049\u3063\u3083\u3085\u3087\u308E\u3095\u3096"
            + "\u30A1\u30A3\u30A5\u30A7\u30A9\u30C3\u30E3\u30E5\u30E7\u30EE\u30F5\u30F6"
            + "\u31F0\u31F1\u31F2\u31F3\u31F4\u31F5\u31F6\u31F7\u31F8\u31F9\u31FA\u31FB\u31FC\u31FD\u31FE\u31FF"
            + "\uFF01\uFF09\uFF0C\uFF0E\uFF1A\uFF1B\uFF1F\uFF3D\uFF5D\uFF60\uFF61\uFF63\uFF64\uFF65\uFF67"
            + "\uFF68\uFF69\uFF6A\uFF6B\uFF6C\uFF6D\uFF6E\uFF6F\uFF70\uFF9E\uFF9F";

    private static final String NOT_AT_LINE_END =
            "([{\u00AB\u2018\u201C"
            + "\u3008\u300A\u300C\u300E\u3010\u3014\u3016\u3018\u301A\u301D"
            + "\uFF08\uFF3B\uFF5B\uFF5F\uFF62\uFFE5\uFF04\u00A3\u00A5";

    private static final String HANGING = ",.\u3001\u3002\uFF0C\uFF0E\uFF61\uFF64";

    private CharClassifier() {
    }

    /**
     * True for ideographs, kana, hangul, bopomofo, and the CJK punctuation, symbol and
     * full-width blocks: characters between which a line may break without a space.
     */
    public static boolean isEastAsian(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        if (block == null) {
            return false;
        }

        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT
                || block == Character.UnicodeBlock.KANGXI_RADICALS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || block == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS
                || block == Character.UnicodeBlock.HIRAGANA
                || block == Character.UnicodeBlock.KATAKANA
                || block == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS
                || block == Character.UnicodeBlock.BOPOMOFO
                || block == Character.UnicodeBlock.BOPOMOFO_EXTENDED
                || block == Character.UnicodeBlock.HANGUL_SYLLABLES
                || block == Character.UnicodeBlock.HANGUL_JAMO
                || block == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * BREAK_NOT_AT_LINE_START for closing brackets, closing punctuation and small kana,
     * BREAK_NOT_AT_LINE_END for opening brackets and quotes, 0 for any other character.
     */
    public static int getBreakClass(char c) {
        if (NOT_AT_LINE_START.indexOf(c) >= 0) {
            return BREAK_NOT_AT_LINE_START;
        }

        if (NOT_AT_LINE_END.indexOf(c) >= 0) {
            return BREAK_NOT_AT_LINE_END;
        }

        return 0;
    }

    /**
     * True when no line break may follow c: characters that may not end a line, and the
     * no-break space, figure space, narrow no-break space, non-breaking hyphen and word joiners.
     */
    public static boolean isNoBreakAfter(char c) {
        return getBreakClass(c) == BREAK_NOT_AT_LINE_END
                || c == '\u00A0' || c == '\u2007' || c == '\u202F' || c == '\u2011'
                || c == '\u2060' || c == '\uFEFF';
    }

    /**
     * True when next stays with the character before it: next may not begin a line, or the
     * character before it may not end one.
     */
    public static boolean formsCluster(short previous, short next) {
        return getBreakClass((char) next) == BREAK_NOT_AT_LINE_START
                || getBreakClass((char) previous) == BREAK_NOT_AT_LINE_END;
    }

    /** The kana voiced and semi-voiced sound marks, combining or spacing, full or half width. */
    public static boolean isTrailingMark(char c) {
        return c == '\u3099' || c == '\u309A' || c == '\u309B' || c == '\u309C' || c == '\uFF9E' || c == '\uFF9F';
    }

    /** Kana, full or half width, which a sound mark may follow. */
    public static boolean acceptsTrailingMark(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.HIRAGANA
                || block == Character.UnicodeBlock.KATAKANA
                || block == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS
                || (c >= '\uFF66' && c <= '\uFF9D');
    }

    /**
     * Characters that continue the word before them: combining marks and the zero-width joiner
     * and non-joiner.
     */
    public static boolean isWordContinuation(char c) {
        int type = Character.getType(c);
        return type == Character.NON_SPACING_MARK || type == Character.ENCLOSING_MARK
                || type == Character.COMBINING_SPACING_MARK || c == '\u200C' || c == '\u200D';
    }

    /** Punctuation that may hang past the end of a line: the full stop and comma, Latin and East Asian. */
    public static boolean isHangingPunctuation(char c) {
        return HANGING.indexOf(c) >= 0;
    }

    /** Punctuation that may not begin a line. */
    public static boolean isTrailingPunctuation(char c) {
        if (getBreakClass(c) != BREAK_NOT_AT_LINE_START) {
            return false;
        }

        int type = Character.getType(c);
        return type == Character.END_PUNCTUATION || type == Character.FINAL_QUOTE_PUNCTUATION
                || type == Character.OTHER_PUNCTUATION;
    }

    /** White space in the Java sense, which leaves out the no-break spaces. */
    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c);
    }

    /**
     * Code points of the emoji blocks: pictographs, emoticons, transport and map symbols,
     * supplemental symbols, the miscellaneous symbols and dingbats, and regional indicators.
     */
    public static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF);
    }

    /** Variation selectors and the combining keycap, which modify the emoji before them. */
    public static boolean isEmojiModifier(char c) {
        return c == '\uFE0E' || c == '\uFE0F' || c == '\u20E3';
    }

    public static boolean isHighSurrogate(char c) {
        return Character.isHighSurrogate(c);
    }
}
