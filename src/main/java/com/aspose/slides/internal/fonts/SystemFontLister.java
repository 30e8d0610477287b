package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.graphics.FontFamily;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Lists the font families installed on the system, each once, in the order the system font
 * cache knows them.
 */
public class SystemFontLister
{
    public final FontFamily[] getFamilies()
    {
        LinkedHashSet<String> names = new LinkedHashSet<String>();
        for (FontNameEntry entry : SystemFontCache.getInstance().getEntries())
        {
            if (entry.getName() != null && entry.getName().length() > 0)
            {
                names.add(entry.getName());
            }
        }
        ArrayList<FontFamily> families = new ArrayList<FontFamily>();
        for (String name : names)
        {
            families.add(new FontFamily(name));
        }
        return families.toArray(new FontFamily[0]);
    }
}
