package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringUtil;

/**
 * A fall-back rule: the fonts to try, in order, for the characters of one Unicode range.
 * {@linkplain FontRegistry#resolveRule} replaces the entries with the registry's shared ones.
 */
class FontFallBackRule
{
    private final long startUnicodeIndex;
    private final long endUnicodeIndex;
    private final List<FontEntry> fontList = new List<FontEntry>();

    /**
     * fontNames is a comma-separated list; blank names are skipped, so "Arial, ,Tahoma" gives
     * two entries.
     */
    FontFallBackRule(long startUnicodeIndex, long endUnicodeIndex, String fontNames)
    {
        this.startUnicodeIndex = startUnicodeIndex;
        this.endUnicodeIndex = endUnicodeIndex;
        addFonts(fontNames);
    }

    final long getRangeStartIndex()
    {
        return startUnicodeIndex;
    }

    final long getRangeEndIndex()
    {
        return endUnicodeIndex;
    }

    /**
     * True when the character lies in the range, both ends included.
     */
    final boolean appliesTo(long unicode)
    {
        return unicode >= startUnicodeIndex && unicode <= endUnicodeIndex;
    }

    final void addFonts(String fontNames)
    {
        addEntries(fontNames, fontList);
    }

    /**
     * Adds an entry for each name of the comma-separated list to target, skipping blank names.
     */
    static void addEntries(String fontNames, List<FontEntry> target)
    {
        if (fontNames == null)
            return;
        for (String name : StringUtil.split(fontNames, ','))
        {
            if (!StringUtil.isNullOrEmpty(StringUtil.trim(name)))
                target.addItem(new FontEntry(name));
        }
    }

    final List<FontEntry> getFontList()
    {
        return fontList;
    }
}
