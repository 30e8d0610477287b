package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * Maps the values of the style:writing-mode attribute to numbers from 1 in the order listed, and back.
 */
public class WritingModeCodec {
    private static final StringEnumMap NAMES = new StringEnumMap(1, new String[]{
            "lr-tb", "rl-tb", "tb-rl", "tb-lr", "lr", "rl", "tb", "page"
    });

    /**
     * A value missing from the list gives 0, so 0 also stands for any unrecognised value.
     */
    public static int parse(String value) {
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String format(int value) {
        return NAMES.nameOf(value);
    }

    public static int fromName(String value) {
        return parse(value);
    }

    public static String toName(int value) {
        return format(value);
    }
}
