package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the VML black-and-white mode (o:bwmode, o:bwnormal, o:bwpure) attribute, numbered from 1 in schema order. */
public class BwModeConverter
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "color",
            "auto",
            "grayScale",
            "lightGrayscale",
            "inverseGray",
            "grayOutline",
            "highContrast",
            "black",
            "white",
            "hide",
            "undrawn",
            "blackTextAndLines"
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
