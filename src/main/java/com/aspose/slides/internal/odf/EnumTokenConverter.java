package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the diagram one-by-one animation (animOne) attribute, numbered from 1 in schema order. */
public class EnumTokenConverter
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "none",
            "one",
            "branch"
        }
    );

    /** A value outside the list yields 0. */
    public static int fromToken(String value)
    {
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String toToken(int value)
    {
        return NAMES.nameOf(value);
    }
}
