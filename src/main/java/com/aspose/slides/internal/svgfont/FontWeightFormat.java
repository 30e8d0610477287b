package com.aspose.slides.internal.svgfont;

/** The font-weight property as a numeric weight: 400 is written "normal", 700 "bold", others as numbers. */
public final class FontWeightFormat {
    private FontWeightFormat() {
    }

    public static String format(int weight) {
        if (weight == 400) {
            return "normal";
        }
        if (weight == 700) {
            return "bold";
        }
        return Integer.toString(weight);
    }

    /**
     * The weight of "normal" (400), "bold" (700) or a number; "bolder" and "lighter" read as 700
     * and 300 against the normal weight; null or unknown text reads as 400.
     */
    public static int parse(String text) {
        if (text == null) {
            return 400;
        }
        String s = text.trim().toLowerCase(java.util.Locale.ROOT);
        switch (s) {
            case "normal":
                return 400;
            case "bold":
            case "bolder":
                return 700;
            case "lighter":
                return 300;
            default:
                try {
                    return Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    return 400;
                }
        }
    }
}
