package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the diagram build step (bldStep) attribute, numbered from 1 in schema order. */
public class BuildStepCodec
{
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "sp",
            "bg"
        }
    );

    /** A value outside the list yields 0. */
    public static byte parseBuildStep(String value)
    {
        return (byte) (NAMES.contains(value) ? NAMES.indexOf(value) : 0);
    }

    public static String formatBuildStep(byte value)
    {
        return NAMES.nameOf(value);
    }
}
