package com.aspose.slides.internal.gdi;

import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * The colour of a GDI brush or pen as a metafile stores it (a COLORREF, opaque), or a background
 * colour derived from one with another alpha. DEFAULT is black.
 */
public class Brush extends ColorValue
{
    public static final Brush BLACK = new Brush(0, 0, 0);
    public static final Brush WHITE = new Brush(255, 255, 255);
    public static final Brush TRANSPARENT = new Brush(0, WHITE);
    public static final Brush DEFAULT = BLACK;
    public static final Brush transparent = TRANSPARENT;
    /** The fill and the outline of the square drawn behind a page. */
    public static final Brush PAGE_FILL = WHITE;
    public static final Brush PAGE_OUTLINE = BLACK;

    private Brush(int argb)
    {
        super(argb);
    }

    public Brush(int red, int green, int blue)
    {
        super(0xFF000000 | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF));
    }

    /** The colour of base with the given alpha (0..255). */
    public Brush(int alpha, ColorValue base)
    {
        super(((alpha & 0xFF) << 24) | (base.toArgb() & 0x00FFFFFF));
    }

    public static Brush fromArgbColor(ArgbColor color)
    {
        return new Brush(color.toArgb());
    }

    public ArgbColor toArgbColor()
    {
        return ArgbColor.fromArgb(toArgb());
    }

    /** Same ARGB value; two nulls match. */
    public static boolean matches(ColorValue a, ColorValue b)
    {
        return areEqual(a, b);
    }
}
