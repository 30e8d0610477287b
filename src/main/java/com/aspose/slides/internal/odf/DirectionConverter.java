package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the formula direction (dir) attribute, numbered from 1 in schema order. */
public class DirectionConverter
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "col",
            "row"
        }
    );

    /** A value outside the list yields 0. */
    public static int parseDirection(String value)
    {
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String formatDirection(int value)
    {
        return NAMES.nameOf(value);
    }
}
