package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.fonts.CustomFontCollection;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontProvider2;

/**
 * The fonts of one presentation: the names of its font table by index, and the fonts embedded
 * in it, which text is drawn with before any other font. Unlike the other providers, faces found
 * here keep the bold flag the text asks for (FontMatcher).
 */
class FontMetadata implements FontProvider2
{
    private final List<String> fontNames = new List<String>();
    private final List<byte[]> embeddedFonts = new List<byte[]>();
    private final List<String> embeddedFontNames = new List<String>();
    private CustomFontCollection collection;

    /**
     * Puts name at index of the font table, growing the table with empty names as needed.
     */
    final void setName(int index, String name)
    {
        while (fontNames.size() <= index)
            fontNames.addItem(null);
        fontNames.set_Item(index, name);
    }

    /**
     * The name at index of the font table; null for an index outside it.
     */
    final String lookupName(int index)
    {
        if (index < 0 || index >= fontNames.size())
            return null;
        return fontNames.get_Item(index);
    }

    /**
     * Adds the bytes of an embedded font file.
     */
    final void addEmbeddedFont(byte[] fontData)
    {
        embeddedFonts.addItem(fontData);
        collection = null;
    }

    /**
     * Adds the bytes of an embedded font file of the named family.
     */
    final void addEmbeddedFont(String familyName, byte[] fontData)
    {
        addEmbeddedFont(fontData);
        if (familyName != null && !embeddedFontNames.containsItem(familyName))
            embeddedFontNames.addItem(familyName);
    }

    /**
     * The family names of the embedded fonts, in the order they were added.
     */
    final String[] getEmbeddedFontNames()
    {
        return embeddedFontNames.toArray(new String[0]);
    }

    /**
     * The embedded fonts by family and style, both read from each font file; null when no font
     * is embedded.
     */
    final EmbeddedFontTable getFontTable()
    {
        if (embeddedFonts.size() == 0)
            return null;
        EmbeddedFontTable table = new EmbeddedFontTable();
        for (byte[] fontData : embeddedFonts)
            table.addFont(fontData);
        return table;
    }

    private CustomFontCollection getCollection()
    {
        if (collection == null && embeddedFonts.size() > 0)
            collection = new CustomFontCollection(null, embeddedFonts.toArray(new byte[0][]));
        return collection;
    }

    @Override
    public DrawingFont loadFont(String familyName, float em, int style)
    {
        CustomFontCollection fonts = getCollection();
        return fonts == null ? null : fonts.loadFont(familyName, em, style);
    }

    @Override
    public FontFace findFace(String familyName, int style)
    {
        CustomFontCollection fonts = getCollection();
        return fonts == null ? null : fonts.findFace(familyName, style);
    }
}
