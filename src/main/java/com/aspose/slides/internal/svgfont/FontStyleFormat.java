package com.aspose.slides.internal.svgfont;

/** The font-style property: 0 normal, 1 italic, 2 oblique. */
public final class FontStyleFormat {
    private static final String[] NAMES = {"normal", "italic", "oblique"};

    private FontStyleFormat() {
    }

    /** The CSS keyword; a code outside 0..2 gives null (the attribute is left out). */
    public static String format(int value) {
        return value >= 0 && value < NAMES.length ? NAMES[value] : null;
    }

    /** The code of a keyword (any case); null or unknown text reads as 0, normal. */
    public static int parse(String text) {
        if (text != null) {
            for (int i = 0; i < NAMES.length; i++) {
                if (NAMES[i].equalsIgnoreCase(text.trim())) {
                    return i;
                }
            }
        }
        return 0;
    }
}
