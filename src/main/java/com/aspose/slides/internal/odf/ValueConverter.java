package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * Maps the values of the val attribute of a scheme color (a:schemeClr) to numbers from 0 in the order listed, and back:
 * the numbers the core's colours use (phClr is 12, as ThemedFormatResolver and ThemeColorMapping read it).
 */
public class ValueConverter {
    private static final StringEnumMap NAMES = new StringEnumMap(0, new String[]{
            "bg1", "tx1", "bg2", "tx2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6",
            "hlink", "folHlink", "phClr", "dk1", "lt1", "dk2", "lt2"
    });

    /**
     * A value missing from the list gives -1, the core's number for a colour with no scheme color.
     */
    public static int parse(String value) {
        return NAMES.contains(value) ? NAMES.indexOf(value) : -1;
    }

    public static String format(int value) {
        return NAMES.nameOf(value);
    }

    public static int parseInt(String value) {
        return parse(value);
    }
}
