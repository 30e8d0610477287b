/*
 * Maps distributed alignment names, including distributeLetter and rightVertical, to integer codes
 * and back through one static map; parse returns 0 for any name the map lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

public class DistributedAlignmentAttribute {
    private static final StringEnumMap mapping;

    static {
        mapping = new StringEnumMap(1, new String[]{"center", "distributeLetter",
                "distributeSpace", "left", "right", "rightVertical"});
    }

    public static int parse(String s) {
        return mapping.contains(s) ? mapping.indexOf(s) : 0;
    }

    public static String format(int t) {
        return mapping.nameOf(t);
    }
}
