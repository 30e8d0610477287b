/*
 * Converts between the twelve style family names listed below and integer codes held in a
 * NameIndex. fromName returns 0 for any unlisted name, and toName resolves a code through nameAt.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.NameIndex;

public class StyleFamilyMap
{
    public static int fromName(String value)
    {
        return nameMap.contains(value) ? nameMap.indexOf(value) : 0;
    }

    public static String toName(int value)
    {
        return nameMap.nameAt(value);
    }

    private static final NameIndex nameMap;

    static
    {
        nameMap = new NameIndex(1, new String[]
        {
                "text", "paragraph", "section", "ruby", "table", "table-column", "table-row", "table-cell", "graphic", "presentation", "drawing-page", "chart"
        });
    }
}
