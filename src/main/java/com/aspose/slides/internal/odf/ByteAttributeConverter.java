package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the color scheme index attribute, numbered from 1 in schema order. */
public class ByteAttributeConverter
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "dk1",
            "lt1",
            "dk2",
            "lt2",
            "accent1",
            "accent2",
            "accent3",
            "accent4",
            "accent5",
            "accent6",
            "hlink",
            "folHlink"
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
