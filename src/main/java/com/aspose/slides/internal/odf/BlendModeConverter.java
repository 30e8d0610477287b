package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the fill overlay blend mode (blend) attribute, numbered from 1 in schema order. */
public class BlendModeConverter
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "over",
            "mult",
            "screen",
            "darken",
            "lighten"
        }
    );

    /** A value outside the list yields 0. */
    public static int parse(String value)
    {
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String toXmlString(int value)
    {
        return NAMES.nameOf(value);
    }
}
