/*
 * Converts presentation:effect text to a code and back: parse looks the name up in one shared
 * table, and format turns a code back into its name through the same table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the presentation:effect attribute, numbered from 1 in schema order. */
public class EffectCodec
{
    /**
     * The first name takes code 1, so "none" is 1, "fade" is 2 and "stretch" is 17.
     */
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "none",
            "fade",
            "move",
            "stripes",
            "open",
            "close",
            "dissolve",
            "wavyline",
            "random",
            "lines",
            "laser",
            "appear",
            "hide",
            "move-short",
            "checkerboard",
            "rotate",
            "stretch"
        }
    );

    /** A value outside the list yields 0. */
    public static int parse(String value)
    {
        // The contains check comes first, so any unknown name, such as "spin", yields 0 rather
        // than a code.
        return NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public static String format(int value)
    {
        return NAMES.nameOf(value);
    }
}
