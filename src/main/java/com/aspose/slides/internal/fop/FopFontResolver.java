package com.aspose.slides.internal.fop;

import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.fontinfo.FontInfo;
import com.aspose.slides.internal.fonts.FontLookupBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the fonts that rendering instructions ask for into fonts: each font id is resolved once,
 * through a font lookup (such as the font manager), and later requests with the
 * same id get the same font.
 */
public class FopFontResolver {
    private final FontLookupBase lookup;
    private final String fallbackFamilyName;
    private final Map<Integer, ResolvedFont> resolved = new HashMap<Integer, ResolvedFont>();

    /**
     * @param lookup Where faces are looked up.
     * @param fallbackFamilyName The family used when a requested family is missing; null for none.
     */
    public FopFontResolver(FontLookupBase lookup, String fallbackFamilyName) {
        this.lookup = lookup;
        this.fallbackFamilyName = fallbackFamilyName;
    }

    /**
     * The font for an id. The first request of an id looks up the family with the given style at
     * the requested size; the font is null when no face is found.
     */
    public final ResolvedFont resolve(FontInfo fontInfo, int fontId, int style) {
        ResolvedFont result = resolved.get(fontId);
        if (result == null) {
            com.aspose.slides.internal.fonts.FontFace face = fallbackFamilyName == null
                    ? lookup.findFace(fontInfo.getFamilyName(), style)
                    : lookup.findFaceWithFallback(fontInfo.getFamilyName(), style, fallbackFamilyName);
            result = new ResolvedFont(fontId, face == null ? null : new Font(fontInfo.getSize(), style, face, 0));
            resolved.put(fontId, result);
        }
        return result;
    }

    /** A resolved font and the id it was requested under. */
    public static final class ResolvedFont {
        private final int fontId;
        private final Font font;

        public ResolvedFont(int fontId, Font font) {
            this.fontId = fontId;
            this.font = font;
        }

        public int getFontId() {
            return fontId;
        }

        /** The font; null when no face was found. */
        public Font getFont() {
            return font;
        }
    }
}
