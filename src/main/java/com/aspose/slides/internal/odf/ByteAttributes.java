package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the font collection index (idx) attribute, numbered from 1 in schema order. */
public class ByteAttributes
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "major",
            "minor",
            "none"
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
