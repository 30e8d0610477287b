/*
 * Maps underline style names to integer codes and back through one static map. The names run from
 * single and words through the dotted, dashed and wavy variants, each with heavy forms, to none.
 * parse returns indexOf for a contained name and 0 otherwise, and format delegates to nameOf.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

public class UnderlineStyleAttribute {
    private static final StringEnumMap mapping;

    static {
        mapping = new StringEnumMap(1, new String[]{
                "single", "words", "double", "thick", "dotted", "dottedHeavy",
                "dash", "dashedHeavy", "dashLong", "dashLongHeavy", "dotDash",
                "dashDotHeavy", "dotDotDash", "dashDotDotHeavy", "wave",
                "wavyHeavy", "wavyDouble", "none"});
    }

    public static int parse(String s) {
        return mapping.contains(s) ? mapping.indexOf(s) : 0;
    }

    public static String format(int t) {
        return mapping.nameOf(t);
    }
}
