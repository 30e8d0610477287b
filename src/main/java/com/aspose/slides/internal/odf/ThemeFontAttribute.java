/*
 * Converts theme font slot names to integer codes and back through one static map. The names cover
 * the major and minor variants for East Asian, Bidi, ASCII and HAnsi text. parse returns 0 for any
 * name the map lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

public class ThemeFontAttribute {
    private static final StringEnumMap mapping;

    static {
        mapping = new StringEnumMap(1, new String[]{
                "majorEastAsia", "majorBidi", "majorAscii", "majorHAnsi",
                "minorEastAsia", "minorBidi", "minorAscii", "minorHAnsi"});
    }

    public static int parse(String s) {
        return mapping.contains(s) ? mapping.indexOf(s) : 0;
    }

    public static String format(int t) {
        return mapping.nameOf(t);
    }
}
