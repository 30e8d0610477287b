/*
 * Converts between the seven trigger names listed below and integer codes held in a NameIndex.
 * fromName gives 0 for any name the table lacks, and toName resolves a code back to its name
 * through nameAt.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.NameIndex;

public class AnimationTriggerMap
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
                "default", "on-click", "with-previous", "after-previous", "timing-root", "main-sequence", "interactive-sequence"
        });
    }
}
