package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.woff.WebFontEncoder;
import com.aspose.slides.ms.System.IDisposable;

/**
 * The fonts of one presentation: its font table and embedded fonts (the metadata), the fall-back
 * rules that pick fonts for characters the text font lacks, the substitution rules, the default
 * face and the cache the fonts are drawn with.
 */
public final class FontsManager implements IDisposable
{
    private final IPresentation presentation;
    private final FontMetadata metadata = new FontMetadata();
    private final List<FontFallBackRule> fallBackRules = new List<FontFallBackRule>();
    private final List<FontRuleTable> fontSubstRules = new List<FontRuleTable>();
    private final FontCacheManager cacheManager;
    private String defaultFace;
    private String defaultRegularFont;

    FontsManager(IPresentation presentation, IFontSources fontSources)
    {
        this.presentation = presentation;
        this.cacheManager = new FontCacheManager(fontSources);
    }

    final IPresentation getPresentation()
    {
        return presentation;
    }

    final FontMetadata getMetadata()
    {
        return metadata;
    }

    /**
     * The store of the fonts embedded in the presentation: the metadata, which keeps them.
     */
    final FontMetadata getEmbeddedFontStore()
    {
        return metadata;
    }

    final List<FontFallBackRule> getFallBackRules()
    {
        return fallBackRules;
    }

    final List<FontRuleTable> getFontSubstRuleList()
    {
        return fontSubstRules;
    }

    /**
     * The face used before the fall-back fonts; null or empty when none is set.
     */
    final String getDefaultFace()
    {
        return defaultFace;
    }

    final void setDefaultFace(String value)
    {
        defaultFace = value;
    }

    /**
     * The font that text whose own font is missing is drawn in; null or empty when none is set (a
     * rendering sets it from its options for the time it runs).
     */
    final String getDefaultRegularFont()
    {
        return defaultRegularFont;
    }

    final void setDefaultRegularFont(String value)
    {
        defaultRegularFont = value;
    }

    /**
     * The names of the fonts the fall-back rules give for the character, in rule order; null when
     * no rule covers it.
     */
    final String[] getFallbackNamesFor(int unicode, String fontName, byte[] fontBytes)
    {
        List<String> names = new List<String>();
        for (FontFallBackRule rule : fallBackRules)
        {
            if (!rule.appliesTo(unicode))
                continue;
            for (FontEntry entry : rule.getFontList())
            {
                if (!names.containsItem(entry.getName()))
                    names.addItem(entry.getName());
            }
        }
        return names.size() == 0 ? null : names.toArray(new String[0]);
    }

    /**
     * The font of the family at size and style, from the presentation's font sources, the added
     * external fonts or the fonts installed on the system.
     */
    final DrawingFont createFont(String family, float size, int style)
    {
        return cacheManager.findFont(family, size, style);
    }

    /**
     * The font for the character charCode in the family at size and style (bold 1, italic 2) and
     * pitch and family byte variant, from the presentation's font sources, the added external
     * fonts or the fonts installed on the system; null when none maps the character.
     */
    final FontCandidate findCandidate(String family, byte style, int variant, float size, int charCode,
                                      boolean verticalLayout)
    {
        return cacheManager.getGlyph(family, style, variant, size, charCode, verticalLayout);
    }

    /**
     * Drops the cached font look-ups when fonts were added since they were made, so text laid out
     * next is measured with the current fonts.
     */
    final void refreshFonts()
    {
        cacheManager.clearIfStale();
    }

    /**
     * The fonts embedded in the presentation.
     */
    public final IFontData[] getEmbeddedFonts()
    {
        String[] names = metadata.getEmbeddedFontNames();
        IFontData[] fonts = new IFontData[names.length];
        for (int i = 0; i < names.length; i++)
            fonts[i] = new FontData(names[i]);
        return fonts;
    }

    /**
     * The font file (TrueType or OpenType) in the container a web page loads it from: Embedded
     * OpenType for FontFormat.Eot (1), WOFF for FontFormat.Woff (0) and any other value.
     */
    final byte[] convertFont(byte[] fontData, int fontFormat)
    {
        return fontFormat == 1 ? WebFontEncoder.toEot(fontData) : WebFontEncoder.toWoff(fontData);
    }

    @Override
    public final void dispose()
    {
        cacheManager.dispose();
    }
}
