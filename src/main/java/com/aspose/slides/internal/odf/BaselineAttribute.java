/*
 * Converts the baseline, superscript and subscript names to integer codes and back through one
 * static map; parse gives 0 for a name the map lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

public class BaselineAttribute {
    private static final StringEnumMap mapping;

    static {
        mapping = new StringEnumMap(1, new String[]{"baseline",
                "superscript", "subscript"});
    }

    public static int parse(String s) {
        return mapping.contains(s) ? mapping.indexOf(s) : 0;
    }

    public static String format(int t) {
        return mapping.nameOf(t);
    }
}
