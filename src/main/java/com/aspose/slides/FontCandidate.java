/*
 * Holds one resolved font choice: the requested name, family byte, style, weight and size,
 * together with the found Font, its loaded typeface and a vertical scale ratio. Equality goes by
 * name (ignoring case), family byte, style, weight, italic flag and approximate size. Two lookups
 * with the same request therefore compare equal whatever face each one found. The ratio is fixed
 * in the constructor and read through getMeasuredSize or getScaleFactor, and canRender checks a
 * character against the face's symbol-area glyph mappings.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontPostTable;
import com.aspose.slides.internal.fonts.GlyphMapping;
import com.aspose.slides.internal.graphics.FontInstance;
import com.aspose.slides.internal.images.FloatHelper;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringUtil;

class FontCandidate {
    /**
     * Family byte used by canRender's encoding and by equality; the constructor always replaces
     * this initial value.
     */
    private byte fontFamily = 1;
    /**
     * NaN means no ratio was computed; it stays NaN unless the candidate has a glyph source.
     */
    private float cachedRatio = Float.NaN;
    private final float size;
    private final int weight;
    public final String fontName;
    private final int styleFlags;
    private final boolean italic;
    private final boolean hasGlyphSource;
    private final Font fontInfo;
    private final boolean fromSystem;
    private final FontInstance typeface;

    public FontCandidate(String faceName,
                         byte fontFamily,
                         int faceStyle,
                         float fontSize,
                         int weight,
                         boolean italic,
                         boolean hasGlyphSource,
                         Font fontInfo,
                         FontInstance typeface,
                         boolean fromSystem) {
        this.size = fontSize;
        this.fontFamily = fontFamily;
        this.weight = weight;
        this.fontName = faceName;
        this.styleFlags = faceStyle;
        this.italic = italic;
        this.hasGlyphSource = hasGlyphSource;
        this.fontInfo = fontInfo;
        this.fromSystem = fromSystem;
        // fontInfo is read here only when there is a glyph source.
        if (hasGlyphSource) {
            cachedRatio = this.fontInfo.getDesignRatio();
            // A zero design ratio is replaced by 1.1 × descent / ascent, and the factors of 1000
            // cancel out. For example, ascent 0.9 and descent 0.2 give 0.22 / 0.9 ≈ 0.244.
            if (cachedRatio == 0)
            {
                FontFace face = this.fontInfo.getFace();
                float emBox = face.getAscent() * 1000;
                float descent = face.getDescent() * 1000;
                cachedRatio = (descent + .1F * descent) / emBox;
            }
        }
        this.typeface = typeface;
    }

    /**
     * Null-safe comparison behind matches and equals: a null candidate gives false, the name is
     * compared ignoring case, the size with approxEquals and the other fields exactly.
     */
    public static boolean sameAs(FontCandidate n, String fontName, byte fontFamily,
                                 int faceStyle, int weight, float fontSize, boolean italic) {
        return (n != null) &&
                StringUtil.equalsIgnoreCase(n.fontName, fontName) && (n.fontFamily == fontFamily) &&
                (n.styleFlags == faceStyle) && (n.weight == weight) && (n.italic == italic) &&
                FloatHelper.approxEquals(n.size, fontSize);
    }

    public final float getSize() {
        return size;
    }

    public final byte getFamily() {
        return fontFamily;
    }

    public final FontInstance getTypeface() {
        return typeface;
    }

    /**
     * Returns false for a face that is not embeddable. Otherwise it encodes the character with the
     * family byte and requires every encoded byte to have a glyph mapping.
     */
    final boolean canRender(char ch) {
        if (!fontInfo.getFace().isEmbeddable()) {
            return false;
        }

        byte[] bytes = CharEncoder.encode(ch, fontFamily);

        FontPostTable post = fontInfo.getFace().getPostTable();

        // Each encoded byte must be mapped in one of the symbol private use ranges
        for (byte b : bytes) {
            int j = b & 255;
            if (j > 255) {
                return false;
            }

            // Each byte is tried as 0xF000 + j, then 0xF100 + j, then 0xF200 + j. For example,
            // byte 0x41 tries U+F041, U+F141 and U+F241, and the character fails if none of them
            // maps.
            GlyphMapping glyphMapping = post.getGlyphMapping((char) (61440 + j));
            if (glyphMapping == null) {
                glyphMapping = post.getGlyphMapping((char) (61696 + j));
            }

            if (glyphMapping == null) {
                glyphMapping = post.getGlyphMapping((char) (j + 61952));
            }

            if (glyphMapping == null) {
                return false;
            }
        }

        // Reached when every byte mapped, which includes an empty encoding.
        return true;
    }

    public final boolean matches(FontCandidate n) {
        return sameAs(n, fontName, fontFamily, styleFlags, weight, size, italic);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof FontCandidate) && matches((FontCandidate) obj);
    }

    /**
     * With a glyph source the weight comes from the loaded typeface; otherwise the stored value is
     * used.
     */
    public final int getWeight() {
        return hasGlyphSource ? typeface.getWeight() : weight;
    }

    /**
     * A constant keeps hashCode consistent with equals, which compares sizes only approximately;
     * every candidate gets the same hash.
     */
    @Override
    public int hashCode() {
        return 23454;
    }

    /** The style bits of the face found (1 bold, 2 italic). */
    public final int getFontStyle() {
        return styleFlags;
    }

    /**
     * The face found, as a font of the candidate's size in points and its style: the installed
     * family of the candidate's name (the default family when it is not installed).
     */
    public final com.aspose.slides.internal.graphics.FontInfo getFont() {
        return textFont();
    }

    /** The font as text is drawn with it: getFont with its em size and style. */
    public final com.aspose.slides.internal.drawing.TextStyleInfo getTextStyle() {
        return com.aspose.slides.internal.drawing.TextStyleInfo.create(textFont(), size, styleFlags);
    }

    /**
     * Builds a new TextFont on each call from the name, size and style; nothing is cached.
     */
    private com.aspose.slides.internal.drawing.TextFont textFont() {
        return new com.aspose.slides.internal.drawing.TextFont(fontName, size, styleFlags);
    }

    public final Font getFontInfo() {
        return fontInfo;
    }

    /**
     * Reports whether the candidate has a glyph source; FontResolver accepts only such candidates
     * as faces for a character.
     */
    public final boolean isExternal() {
        return hasGlyphSource;
    }

    /**
     * Returns the raw ratio, which is NaN when none was computed; getScaleFactor gives 1 in that
     * case instead.
     */
    public final float getMeasuredSize() {
        return cachedRatio;
    }

    /** The factor the font size is scaled by: the measured ratio, or 1 when it is unset (NaN). */
    public final float getScaleFactor() {
        return Float.isNaN(cachedRatio) ? 1f : cachedRatio;
    }

    public final boolean isFromSystem() {
        return fromSystem;
    }
}
