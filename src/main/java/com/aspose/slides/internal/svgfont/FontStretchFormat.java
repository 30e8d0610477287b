package com.aspose.slides.internal.svgfont;

/** The font-stretch property: 0 ultra-condensed up to 8 ultra-expanded, 4 being normal. */
public final class FontStretchFormat {
    private static final String[] NAMES = {"ultra-condensed", "extra-condensed", "condensed", "semi-condensed",
        "normal", "semi-expanded", "expanded", "extra-expanded", "ultra-expanded"};

    private FontStretchFormat() {
    }

    /** The CSS keyword; a code outside 0..8 gives null (the attribute is left out). */
    public static String format(int value) {
        return value >= 0 && value < NAMES.length ? NAMES[value] : null;
    }

    /** The code of a keyword (any case); null or unknown text reads as 4, normal. */
    public static int parse(String text) {
        if (text != null) {
            for (int i = 0; i < NAMES.length; i++) {
                if (NAMES[i].equalsIgnoreCase(text.trim())) {
                    return i;
                }
            }
        }
        return 4;
    }
}
