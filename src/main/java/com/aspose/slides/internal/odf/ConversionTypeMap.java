/*
 * Maps conversion keywords to integer codes and back through a shared NameIndexMap; parse returns
 * 0 for any keyword the map does not contain.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.images.NameIndexMap;

/**
 Class for conversion map
*/
public class ConversionTypeMap
{
    private static final NameIndexMap conversions = new NameIndexMap(1, new String[]
    {
        "into-default-style-data-style", "into-english-number", "keep-text"
    });

    public static int parse(String value)
    {
        return conversions.contains(value) 
            ? conversions.indexOf(value) : 0;
    }
    public static String format(int value)
    {
        return conversions.nameOf(value);
    }
}
