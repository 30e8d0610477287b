package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * A substitution rule: the font a text asks for and the fonts, in order, that stand in for it
 * when it is not available. {@linkplain FontRegistry#resolveRules} replaces the entries with the
 * registry's shared ones.
 */
class FontRuleTable
{
    private final FontEntry sourceFont;
    private final List<FontEntry> fontList = new List<FontEntry>();

    /**
     * substituteNames is a comma-separated list; blank names are skipped.
     */
    FontRuleTable(String sourceFont, String substituteNames)
    {
        this.sourceFont = new FontEntry(sourceFont);
        FontFallBackRule.addEntries(substituteNames, fontList);
    }

    final FontEntry getSourceFont()
    {
        return sourceFont;
    }

    final List<FontEntry> getFontList()
    {
        return fontList;
    }
}
