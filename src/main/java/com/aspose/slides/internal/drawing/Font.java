package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.graphics.SizeF;

/**
 * A face at a size: style flags (1 bold, 2 italic, 4 underline, 8 strikeout) and the variant
 * code that picked the face. Metrics are the face's design units scaled to the size.
 */
public class Font
{
    private float size;
    private final int styleFlags;
    private final FontFace face;
    private final int variant;
    private int capsMode = 1;
    private float smallCapsScale = 0.7f;

    public Font(float size, int styleFlags, FontFace face, int variant)
    {
        this.size = size;
        this.styleFlags = styleFlags;
        this.face = face;
        this.variant = variant;
    }

    public final float getSize()
    {
        return size;
    }

    /** Resizes the font; the metrics follow the new size. */
    public final void setSize(float value)
    {
        size = value;
    }

    public final int getStyleFlags()
    {
        return styleFlags;
    }

    public final int getVariant()
    {
        return variant;
    }

    public final FontFace getFace()
    {
        return face;
    }

    public final String getName()
    {
        return face.getFamilyName();
    }

    private float scale()
    {
        int em = face.getEmSquare();
        return em == 0 ? 0f : size / em;
    }

    public final float getAscent()
    {
        return face.getAscent() * scale();
    }

    public final float getDescent()
    {
        return Math.abs(face.getDescent()) * scale();
    }

    /** Line height: ascent, descent and line gap. */
    public final float getHeight()
    {
        return (face.getAscent() + Math.abs(face.getDescent()) + face.getLineGap()) * scale();
    }

    /** The em size, the size the font is set in. */
    public final float getEmSize()
    {
        return size;
    }

    /** How letter case is drawn: 1 as written, 2 small capitals (lowercase drawn as scaled capitals). */
    public final int getCapsMode()
    {
        return capsMode;
    }

    public final void setCapsMode(int value)
    {
        capsMode = value;
    }

    /** The horizontal scale of the capitals that stand for lowercase letters in small-caps mode. */
    public final float getSmallCapsScale()
    {
        return smallCapsScale;
    }

    public final void setSmallCapsScale(float value)
    {
        smallCapsScale = value;
    }

    /** Same as {@link #getStringWidth(String)}. */
    public final float measureWidth(String text)
    {
        return getStringWidth(text);
    }

    /** The advance of one character in thousandths of a point. */
    public final float getCharWidth(char c)
    {
        return face.measureChar(c, size) * 1000f;
    }

    public final float getStringWidth(String text)
    {
        return face.measureString(text, size);
    }

    /** Typographic descent over the em square, 0 when the face gives no typographic descent. */
    public final float getDesignRatio()
    {
        int em = face.getEmSquare();
        return em == 0 ? 0f : Math.abs(face.getTypoDescent()) / (float) em;
    }

    public final FontFace getFontFace()
    {
        return face;
    }

    public final String getFamilyName()
    {
        return face.getFamilyName();
    }

    /** The style flags. */
    public final int getStyle()
    {
        return styleFlags;
    }

    public final boolean isBold()
    {
        return (styleFlags & 1) != 0;
    }

    public final boolean isItalic()
    {
        return (styleFlags & 2) != 0;
    }

    public final float getLineHeight()
    {
        return getHeight();
    }

    /** The width of text and the line height at this size. */
    public final SizeF measureString(String text)
    {
        return new SizeF(getStringWidth(text), getHeight());
    }

    /**
     * The face's design metrics in font units, as text layout reads a family: em height, cell
     * ascent and descent, and line spacing. The face offers only its own bold/italic style.
     */
    public final com.aspose.slides.internal.graphics.FontFace getFontFamily()
    {
        return new com.aspose.slides.internal.graphics.FontFace()
        {
            @Override
            public String getName()
            {
                return face.getFamilyName();
            }

            @Override
            public boolean isStyleAvailable(int style)
            {
                return (style & 3) == face.getStyleFlags();
            }

            @Override
            public int getEmHeight(int style)
            {
                return face.getEmSquare();
            }

            @Override
            public int getCellAscent(int style)
            {
                return face.getAscent();
            }

            @Override
            public int getCellDescent(int style)
            {
                return Math.abs(face.getDescent());
            }

            @Override
            public int getLineSpacing(int style)
            {
                return face.getLineSpacing();
            }
        };
    }

    /** The face's glyph mappings and metrics by character code. */
    public final com.aspose.slides.internal.fonts.FontPostTable getGlyphTable()
    {
        return face.getGlyphTable();
    }

    /** The distance from the top of a line to its baseline: the ascent at this size. */
    public final float getBaseline()
    {
        return getAscent();
    }
}
