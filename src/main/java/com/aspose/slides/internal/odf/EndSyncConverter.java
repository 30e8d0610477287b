package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the smil:endsync attribute, numbered from 1 in schema order. */
public class EndSyncConverter
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "first",
            "last",
            "all",
            "media"
        }
    );

    /** A value outside the list yields 0. */
    public static int fromName(String value)
    {
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String toName(int value)
    {
        return NAMES.nameOf(value);
    }
}
