package com.aspose.slides.internal.fonts;

import java.util.LinkedHashMap;

/**
 * The fonts a document uses, each under the resource name its pages refer to it by (F1, F2 and
 * so on, in the order the fonts are first used).
 */
public class FontNames
{
    private final LinkedHashMap<String, String> names = new LinkedHashMap<String, String>();

    /** The resource name of the font with the given key, given out on first use. */
    public final synchronized String getResourceName(String fontKey)
    {
        String name = names.get(fontKey);
        if (name == null)
        {
            name = "F" + (names.size() + 1);
            names.put(fontKey, name);
        }
        return name;
    }

    public final synchronized int getCount()
    {
        return names.size();
    }
}
