package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the line compound type (cmpd) attribute, numbered from 1 in schema order. */
public class CompoundType
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "sng",
            "dbl",
            "thickThin",
            "thinThick",
            "tri"
        }
    );

    /** A value outside the list yields 0. */
    public static byte parse(String value)
    {
        return (byte) (NAMES.contains(value) ? NAMES.indexOf(value) : 0);
    }

    public static String format(byte value)
    {
        return NAMES.nameOf(value);
    }
}
