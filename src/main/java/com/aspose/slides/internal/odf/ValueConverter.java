package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * Maps the values of the val attribute of a scheme color (a:schemeClr) to numbers from 1 in the order listed, and back.
 */
public class ValueConverter {
    private static final StringEnumMap NAMES = new StringEnumMap(1, new String[]{
            "bg1", "tx1", "bg2", "tx2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6",
            "hlink", "folHlink", "phClr", "dk1", "lt1", "dk2", "lt2"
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

    public static int parseInt(String value) {
        return parse(value);
    }
}
