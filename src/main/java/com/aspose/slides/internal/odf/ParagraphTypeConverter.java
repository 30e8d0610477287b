package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * Maps the values of the type attribute of a paragraph build (p:bldP) to numbers from 1 in the order listed, and back.
 */
public class ParagraphTypeConverter {
    private static final StringEnumMap NAMES = new StringEnumMap(1, new String[]{
            "allAtOnce", "p", "cust", "whole"
    });

    /**
     * A value missing from the list gives 0, so 0 also stands for any unrecognised value.
     */
    public static byte parseType(String value) {
        return (byte) (NAMES.contains(value) ? NAMES.indexOf(value) : 0);
    }

    public static String formatType(int value) {
        return NAMES.nameOf(value);
    }
}
