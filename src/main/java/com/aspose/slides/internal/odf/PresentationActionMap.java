/*
 * Converts between the twelve action names listed below and integer codes held in a NameIndex.
 * fromName returns 0 for a name the table lacks, and toName maps a code back through nameAt.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.NameIndex;

public class PresentationActionMap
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
                "none", "previous-page", "next-page", "first-page", "last-page", "hide", "stop", "execute", "show", "verb", "fade-out", "sound"
        });
    }
}
