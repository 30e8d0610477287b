package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * Maps the values of the algn attribute of a tab stop (a:tab) to numbers from 1 in the order
 * listed, and back; TabStop keeps 0 for an absent attribute.
 */
public class AlignmentConverter {
    private static final StringEnumMap NAMES = new StringEnumMap(1, new String[]{
            "l", "ctr", "r", "dec"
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
