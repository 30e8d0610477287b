package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A font face read from a font file for text output, with the glyphs the output has used from it
 * (in first-use order), so that the font can be written out with just those glyphs.
 */
public class SubsetFont
{
    private final FontFace face;
    private final Set<Glyph> usedGlyphs = new LinkedHashSet<Glyph>();

    public SubsetFont(FontFace face)
    {
        if (face == null)
        {
            throw new ArgumentNullException("face");
        }
        this.face = face;
    }

    public FontFace getFace()
    {
        return face;
    }

    /** The live set of glyphs used so far; callers add the glyphs they write. */
    public Set<Glyph> getUsedGlyphs()
    {
        return usedGlyphs;
    }

    /**
     * The glyph of every char of text, in order, by the face's character map; a char the font does
     * not map (or a face without a map) gives glyph 0, the font's missing-glyph symbol.
     */
    public Glyph[] getGlyphs(String text)
    {
        if (text == null)
        {
            throw new ArgumentNullException("text");
        }
        FontPostTable map = face.getCharMap();
        Glyph[] glyphs = new Glyph[text.length()];
        for (int i = 0; i < glyphs.length; i++)
        {
            char c = text.charAt(i);
            GlyphMapping mapping = map == null ? null : map.findGlyph(c);
            glyphs[i] = new Glyph(mapping == null ? 0 : mapping.getGlyphIndex(), c);
        }
        return glyphs;
    }
}
