package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * Maps the values of the presentation:direction attribute (the direction of a presentation
 * effect) to numbers from 1 in the order listed, and back.
 */
public class DirectionCodec {
    private static final StringEnumMap NAMES = new StringEnumMap(1, new String[]{
            "none", "from-left", "from-top", "from-right", "from-bottom", "from-center",
            "from-upper-left", "from-upper-right", "from-lower-left", "from-lower-right",
            "to-left", "to-top", "to-right", "to-bottom", "to-upper-left", "to-upper-right",
            "to-lower-right", "to-lower-left", "path", "spiral-inward-left", "spiral-inward-right",
            "spiral-outward-left", "spiral-outward-right", "vertical", "horizontal", "to-center",
            "clockwise", "counter-clockwise"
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
}
