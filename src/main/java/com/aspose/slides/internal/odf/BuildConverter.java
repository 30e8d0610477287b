package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the OLE chart build (bld) attribute, numbered from 1 in schema order. */
public class BuildConverter
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "allAtOnce",
            "series",
            "category",
            "seriesEl",
            "categoryEl"
        }
    );

    /** A value outside the list yields 0. */
    public static int parseBuild(String value)
    {
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String formatBuild(int value)
    {
        return NAMES.nameOf(value);
    }
}
