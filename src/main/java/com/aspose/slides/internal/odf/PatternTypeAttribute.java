/*
 * Maps fill pattern names to integer codes and back through one static map built at class load.
 * The names run from nil, clear and solid through the stripe and cross patterns to the percentage
 * shades pct5 to pct95. parse returns indexOf for a contained name and 0 otherwise, and format
 * hands the code to nameOf.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

public class PatternTypeAttribute {
    private static final StringEnumMap mapping;

    static {
        mapping = new StringEnumMap(1, new String[]{
                "nil", "clear", "solid", "horzStripe", "vertStripe",
                "reverseDiagStripe", "diagStripe", "horzCross", "diagCross",
                "thinHorzStripe", "thinVertStripe", "thinReverseDiagStripe",
                "thinDiagStripe", "thinHorzCross", "thinDiagCross", "pct5",
                "pct10", "pct12", "pct15", "pct20", "pct25", "pct30", "pct35",
                "pct37", "pct40", "pct45", "pct50", "pct55", "pct60", "pct62",
                "pct65", "pct70", "pct75", "pct80", "pct85", "pct87", "pct90",
                "pct95"});
    }

    public static int parse(String s) {
        return mapping.contains(s) ? mapping.indexOf(s) : 0;
    }

    public static String format(int t) {
        return mapping.nameOf(t);
    }
}
