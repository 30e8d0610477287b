package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the table:data-type attribute, numbered from 1 in schema order. */
public class DataTypeConverter
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "text",
            "number",
            "automatic"
        }
    );

    /** A value outside the list yields 0. */
    public static int fromXml(String value)
    {
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String toXml(int value)
    {
        return NAMES.nameOf(value);
    }
}
