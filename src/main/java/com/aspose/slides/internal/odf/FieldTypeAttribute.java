/*
 * Converts the field type names text, date and dateTime to integer codes and back; parse yields 0
 * when the name is absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

public class FieldTypeAttribute {
    private static final StringEnumMap mapping;

    static {
        mapping = new StringEnumMap(1, new String[]{"text", "date", "dateTime"});
    }

    public static int parse(String s) {
        return mapping.contains(s) ? mapping.indexOf(s) : 0;
    }

    public static String format(int t) {
        return mapping.nameOf(t);
    }
}
