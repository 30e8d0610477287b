/*
 * Measures characters of one font face from glyph metrics scaled by size over the face's units per
 * em.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.fonts.CharacterMap;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.GlyphContext;
import com.aspose.slides.internal.graphics.SizeF;

class GlyphMeasurer {
    Dictionary<Integer, GlyphContext> glyphCache;
    private FontFace font;
    private CharacterMap glyphReader;

    public GlyphMeasurer(FontFace font) {
        this.font = font;
        glyphReader = new CharacterMap(font, false);
    }

    public final SizeF measure(char ch, float size) {
        GlyphContext g = getGlyph(ch);
        // Width is (lastY + lastX) and height (startY + startX), both scaled the same way, with
        // size/10 added to the height. For example, 2048 units, size 20 and a sum of 1024 give a
        // width of 10.
        return new SizeF((g.getLastY() + g.getLastX()) * size / font.getUnitsPerEm(),
                (g.getStartY() + g.getStartX()) * size / font.getUnitsPerEm() +
                        size / 10f);
    }

    public final GlyphContext getGlyph(char ch) {
        int gIndex = glyphReader.getGlyphIndex(ch);
        // The glyph map is read again from the reader after each getGlyphIndex call, and the glyph
        // is taken from it by index.
        glyphCache = glyphReader.getGlyphMap();
        return glyphCache.get_Item(gIndex);
    }

    public final void preload(String text) {
        for (int idx = 0; idx < text.length(); idx++) {
            // The returned indexes are discarded; only what getGlyphIndex leaves in the reader
            // remains.
            glyphReader.getGlyphIndex(text.charAt(idx));
        }
    }
}
