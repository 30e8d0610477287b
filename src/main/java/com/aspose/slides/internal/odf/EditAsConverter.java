package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the VML group editing mode (editas) attribute, numbered from 1 in schema order. */
public class EditAsConverter
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "canvas",
            "orgchart",
            "radial",
            "cycle",
            "stacked",
            "venn",
            "bullseye"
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
