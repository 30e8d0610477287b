package com.aspose.slides.internal.graphics;

/**
 * A font for drawing text, made from a family name or family, a size, a style and the unit of
 * the size (see {@link FontInfo}).
 */
public class Font extends FontInfo
{
    /** The named family (or the default one when not installed), regular, size in points. */
    public Font(String familyName, float emSize)
    {
        this(familyName, emSize, 0, 3);
    }

    public Font(String familyName, float emSize, int style, int unit)
    {
        super(resolve(familyName), emSize, style, unit, null);
    }

    public Font(String familyName, float emSize, int style, int unit, byte gdiCharSet)
    {
        super(resolve(familyName), emSize, style, unit, null, gdiCharSet);
    }

    public Font(FontFace family, float emSize, int style, int unit)
    {
        super(family, emSize, style, unit, null);
    }

    public Font(FontFace family, float emSize, int style, int unit, byte gdiCharSet)
    {
        super(family, emSize, style, unit, null, gdiCharSet);
    }

    /** A font of the family at a size in points with the given style. */
    public static Font create(FontFace family, float size, int style)
    {
        return new Font(family, size, style, 3);
    }
}
