/*
 * Translates border effect names such as lights, shimmer or none into integer codes and back
 * through a shared static map; parse falls back to 0 when the map lacks the name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

public class BorderEffectAttribute {
    private static final StringEnumMap mapping;

    static {
        mapping = new StringEnumMap(1, new String[]{
                "blinkBackground", "lights", "antsBlack", "antsRed", "shimmer",
                "sparkle", "none"});
    }

    public static int parse(String s) {
        return mapping.contains(s) ? mapping.indexOf(s) : 0;
    }

    public static String format(int t) {
        return mapping.nameOf(t);
    }
}
