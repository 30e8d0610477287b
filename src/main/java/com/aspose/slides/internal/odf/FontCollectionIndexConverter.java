package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/**
 * The values of the idx attribute of a font reference (fontRef): the font collection of the theme
 * it refers to, 1 the minor fonts and 2 the major ones (as the text formats read it), 0 none.
 */
public class FontCollectionIndexConverter
{
    private static final StringEnumMap NAMES = new StringEnumMap(0, new String[] { "none", "minor", "major" });

    /** A value outside the list yields 0 (none). */
    public static byte parse(String value)
    {
        return (byte) (NAMES.contains(value) ? NAMES.indexOf(value) : 0);
    }

    public static String format(byte value)
    {
        return NAMES.nameOf(value);
    }
}
