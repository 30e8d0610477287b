package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the VML callout angle (angle) attribute, numbered from 1 in schema order. */
public class AngleAttributeConverter
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "any",
            "30",
            "45",
            "60",
            "90",
            "auto"
        }
    );

    /** A value outside the list yields 0. */
    public static int parse(String value)
    {
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String format(int value)
    {
        return NAMES.nameOf(value);
    }
}
