package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the web publishing color (clr) attribute, numbered from 1 in schema order. */
public class ClrConverter
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "none",
            "browser",
            "presentationText",
            "presentationAccent",
            "whiteTextOnBlack",
            "blackTextOnWhite"
        }
    );

    /** A value outside the list yields 0. */
    public static int Parse(String value)
    {
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String Format(int value)
    {
        return NAMES.nameOf(value);
    }
}
