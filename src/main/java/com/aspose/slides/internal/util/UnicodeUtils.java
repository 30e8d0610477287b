package com.aspose.slides.internal.util;

/** Character tests for text output. */
public final class UnicodeUtils {
    private UnicodeUtils() {
    }

    /**
     * 2 for a character of a complex script (right-to-left scripts, and scripts whose glyphs are
     * reordered or combined: Indic, Thai, Lao, Tibetan, Myanmar, Khmer, Sinhala), 1 for any other
     * letter, 0 for the rest.
     */
    public static int getScriptType(char c) {
        if (CharClassifier.getScriptClass(c) == CharClassifier.SCRIPT_RIGHT_TO_LEFT) {
            return 2;
        }
        if (c >= '\u0900' && c <= '\u0DFF' || c >= '\u0E00' && c <= '\u0FFF' || c >= '\u1000' && c <= '\u109F'
                || c >= '\u1780' && c <= '\u17FF') {
            return 2;
        }
        return Character.isLetter(c) ? 1 : 0;
    }

    public static boolean isHighSurrogate(char c) {
        return Character.isHighSurrogate(c);
    }

    /** True for invisible formatting characters (Unicode category Cf: direction marks, joiners). */
    public static boolean isFormatControl(char c) {
        return Character.getType(c) == Character.FORMAT;
    }

    /** True for a code point of a complex script (see {@link #getScriptType(char)}). */
    public static boolean isComplexScript(int codePoint) {
        if (codePoint <= 0xFFFF) {
            return getScriptType((char) codePoint) == 2;
        }
        byte dir = Character.getDirectionality(codePoint);
        return dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT || dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    /** True for characters drawn without advance: combining marks, format characters, U+200B. */
    public static boolean isZeroWidth(char c) {
        int type = Character.getType(c);
        return type == Character.NON_SPACING_MARK || type == Character.ENCLOSING_MARK || type == Character.FORMAT
                || c == '\u200B';
    }
}
