/*
 * Converts between the seven names listed below and integer codes held in a NameIndex. fromName
 * returns 0 for any name not in the table, and toName looks a code up with nameAt.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.NameIndex;

public class AnimationPresetMap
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
                "custom", "entrance", "exit", "emphasis", "motion-path", "ole-action", "media-call"
        });
    }
}
