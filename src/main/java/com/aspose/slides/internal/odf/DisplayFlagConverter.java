package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the text:display of a section attribute, numbered from 1 in schema order. */
public class DisplayFlagConverter
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "true",
            "none",
            "condition"
        }
    );

    /** A value outside the list yields 0. */
    public static int parse(String value)
    {
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String toXmlValue(int value)
    {
        return NAMES.nameOf(value);
    }
}
