/*
 * Maps theme colour slot names to integer codes and back through one static map. The names cover
 * the dark, light, accent and hyperlink slots and the background and text aliases. parse yields
 * indexOf for a contained name and 0 otherwise.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

public class ThemeColorAttribute {
    private static final StringEnumMap mapping;

    static {
        mapping = new StringEnumMap(1, new String[]{"dark1", "light1",
                "dark2", "light2", "accent1", "accent2", "accent3", "accent4",
                "accent5", "accent6", "hyperlink", "followedHyperlink",
                "none", "background1", "text1", "background2", "text2"});
    }

    public static int parse(String s) {
        return mapping.contains(s) ? mapping.indexOf(s) : 0;
    }

    public static String format(int t) {
        return mapping.nameOf(t);
    }
}
