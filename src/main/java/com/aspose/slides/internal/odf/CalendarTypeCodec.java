package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the date group calendar type (calendarType) attribute, numbered from 1 in schema order. */
public class CalendarTypeCodec
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "none",
            "gregorian",
            "gregorianUs",
            "japan",
            "taiwan",
            "korea",
            "hijri",
            "thai",
            "hebrew",
            "gregorianMeFrench",
            "gregorianArabic",
            "gregorianXlitEnglish",
            "gregorianXlitFrench"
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
