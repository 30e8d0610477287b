package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * Maps the values of the path attribute of a path gradient (a:path) to numbers from 1 in the order listed, and back.
 */
public class PathShadeTypeConverter {
    private static final StringEnumMap NAMES = new StringEnumMap(1, new String[]{
            "shape", "circle", "rect"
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
