/*
 * Converts the proof error markers for spelling and grammar start and end to integer codes and
 * back; parse returns 0 for a name the map lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

public class ProofErrorAttribute {
    private static final StringEnumMap mapping;

    static {
        mapping = new StringEnumMap(1, new String[]{"spellStart", "spellEnd",
                "gramStart", "gramEnd"});
    }

    public static int parse(String s) {
        return mapping.contains(s) ? mapping.indexOf(s) : 0;
    }

    public static String format(int t) {
        return mapping.nameOf(t);
    }
}
