package com.aspose.slides.internal.util;

/**
 * Character classes for laying out runs: the writing direction of a character's script, whether a
 * line may break at it, and how Arabic-type letters join their neighbours.
 */
public final class CharClassifier {
    /** No strong direction (digits, punctuation, spaces, marks). */
    public static final int SCRIPT_NEUTRAL = 0;
    public static final int SCRIPT_LEFT_TO_RIGHT = 1;
    public static final int SCRIPT_RIGHT_TO_LEFT = 2;

    public static final int JOIN_NONE = 0;
    /** Marks that do not break the joining of the letters around them. */
    public static final int JOIN_TRANSPARENT = 1;
    /** Joins only to the letter before it (such as alef). */
    public static final int JOIN_RIGHT = 2;
    /** Forces joining on both sides (tatweel, zero width joiner). */
    public static final int JOIN_CAUSING = 3;
    /** Joins on both sides (most Arabic letters). */
    public static final int JOIN_DUAL = 4;

    private CharClassifier() {
    }

    public static int getScriptClass(char c) {
        switch (Character.getDirectionality(c)) {
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                return SCRIPT_RIGHT_TO_LEFT;
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                return SCRIPT_LEFT_TO_RIGHT;
            default:
                return SCRIPT_NEUTRAL;
        }
    }

    /** True when a line may break at the character: white space, hyphens and dashes, ideographs. */
    public static boolean isBreakOpportunity(char c) {
        if (Character.isWhitespace(c)) {
            return true;
        }
        if (c == '-' || c == '\u00AD' || c == '\u2010' || c == '\u2012' || c == '\u2013' || c == '\u2014' || c == '/') {
            return true;
        }
        Character.UnicodeScript script;
        try {
            script = Character.UnicodeScript.of(c);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA;
    }

    /** How the character joins its neighbours in cursive scripts (Arabic, Syriac). */
    public static int getJoinClass(char c) {
        if (c == '\u200D' || c == '\u0640' || c == '\u07FA') {
            return JOIN_CAUSING;
        }
        int type = Character.getType(c);
        if (type == Character.NON_SPACING_MARK || type == Character.ENCLOSING_MARK) {
            return JOIN_TRANSPARENT;
        }
        if (c >= '\u0620' && c <= '\u064A' || c >= '\u066E' && c <= '\u06D3' || c >= '\u06FA' && c <= '\u06FF'
                || c == '\u06D5' || c == '\u06EE' || c == '\u06EF' || c >= '\u0750' && c <= '\u077F') {
            return isRightJoiningArabic(c) ? JOIN_RIGHT : c == '\u0621' ? JOIN_NONE : JOIN_DUAL;
        }
        if (c >= '\u0710' && c <= '\u072F') {
            return isRightJoiningSyriac(c) ? JOIN_RIGHT : JOIN_DUAL;
        }
        return JOIN_NONE;
    }

    private static boolean isRightJoiningArabic(char c) {
        if (c >= '\u0622' && c <= '\u0625' || c == '\u0627' || c == '\u0629' || c >= '\u062F' && c <= '\u0632'
                || c == '\u0648') {
            return true;
        }
        if (c >= '\u0671' && c <= '\u0673' || c >= '\u0675' && c <= '\u0677' || c >= '\u0688' && c <= '\u0699'
                || c >= '\u06C0' && c <= '\u06CB' || c == '\u06CD' || c == '\u06CF' || c == '\u06D2' || c == '\u06D3'
                || c == '\u06D5' || c == '\u06EE' || c == '\u06EF') {
            return true;
        }
        return c >= '\u0759' && c <= '\u075B' || c == '\u076B' || c == '\u076C' || c == '\u0771' || c == '\u0773'
                || c == '\u0774' || c == '\u0778' || c == '\u0779';
    }

    private static boolean isRightJoiningSyriac(char c) {
        return c == '\u0710' || c >= '\u0715' && c <= '\u0719' || c == '\u071E' || c == '\u0728' || c == '\u072A'
                || c == '\u072C' || c == '\u072F';
    }

    /** Whether word spacing applies to the code: only to the single-byte space, code 32. */
    public static boolean isSpaceGlyph(int code) {
        return code == 0x20;
    }
}
