package com.aspose.slides.internal.images;

/** Character classes as text layout uses them. */
public final class CharHelper {
    private CharHelper() {
    }

    /**
     * White space as .NET defines it: the Unicode space separators, line and paragraph
     * separators, and the controls U+0009..U+000D, U+0085.
     */
    public static boolean isWhiteSpace(char c) {
        if (c == ' ' || (c >= '\t' && c <= '\r') || c == '\u0085' || c == '\u00A0') {
            return true;
        }
        int type = Character.getType(c);
        return type == Character.SPACE_SEPARATOR || type == Character.LINE_SEPARATOR
                || type == Character.PARAGRAPH_SEPARATOR;
    }
}
