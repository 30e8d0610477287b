/*
 * Converts placement keywords to int codes and back through one StringEnumMap.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

public class PlacementConverter
{
    private static final StringEnumMap PLACEMENTS = new StringEnumMap
    (
        1,
        new String[]
        {
            "start",
            "end",
            "top",
            "bottom",
            "top-start",
            "bottom-start",
            "top-end",
            "bottom-end"
        }
    );

    public static int parsePlacement(String value)
    {
        // A string the map does not contain yields 0 rather than the result of indexOf.
        return PLACEMENTS.contains(value) ? PLACEMENTS.indexOf(value) : 0;
    }

    public static String formatPlacement(int value)
    {
        return PLACEMENTS.nameOf(value);
    }
}
