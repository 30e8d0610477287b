package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * Maps the values of the algn attribute of line properties (a:ln) to numbers from 1 in the order listed, and back.
 */
public class PenAlignment {
    private static final StringEnumMap NAMES = new StringEnumMap(1, new String[]{
            "ctr", "in"
    });

    /**
     * A value missing from the list gives 0, so 0 also stands for any unrecognised value.
     */
    public static byte parse(String value) {
        return (byte) (NAMES.contains(value) ? NAMES.indexOf(value) : 0);
    }

    public static String format(int value) {
        return NAMES.nameOf(value);
    }
}
