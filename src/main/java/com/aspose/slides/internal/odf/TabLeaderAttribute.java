/*
 * Translates tab leader names, none, dot, hyphen, underscore and middleDot, into integer codes and
 * back; parse returns 0 when the map lacks the name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

public class TabLeaderAttribute {
    private static final StringEnumMap mapping;

    static {
        mapping = new StringEnumMap(1, new String[]{"none", "dot",
                "hyphen", "underscore", "middleDot"});
    }

    public static int parse(String s) {
        return mapping.contains(s) ? mapping.indexOf(s) : 0;
    }

    public static String format(int t) {
        return mapping.nameOf(t);
    }
}
