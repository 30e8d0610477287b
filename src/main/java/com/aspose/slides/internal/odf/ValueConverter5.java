package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * The values of the val attribute of the chart elements that hold a position (ChartIntElement,
 * the c:axPos of an axis): bottom, left, right and top, numbered from 0 in schema order, so that
 * an element never read writes "b".
 */
public class ValueConverter5
{
    private static final StringEnumMap NAMES = new StringEnumMap(0, new String[] { "b", "l", "r", "t" });

    /** A value outside the list yields 0. */
    public static int parseInt(String value)
    {
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String formatInt(int value)
    {
        return NAMES.nameOf(value);
    }
}
