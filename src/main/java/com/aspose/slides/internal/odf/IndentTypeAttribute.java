/*
 * Converts the indent type names margin and indent to integer codes and back; any name the map
 * lacks parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

public class IndentTypeAttribute {
    private static final StringEnumMap mapping;

    static {
        mapping = new StringEnumMap(1, new String[]{"margin", "indent"});
    }

    public static int parse(String s) {
        return mapping.contains(s) ? mapping.indexOf(s) : 0;
    }

    public static String format(int t) {
        return mapping.nameOf(t);
    }
}
