package com.aspose.slides.internal.gdi;

import com.aspose.slides.internal.colors.ColorValue;

/**
 * The opaque colour of a GDI brush or pen as a metafile stores it (a COLORREF). DEFAULT is black.
 */
public class Brush extends ColorValue
{
    public static final Brush DEFAULT = new Brush(0, 0, 0);

    public Brush(int red, int green, int blue)
    {
        super(0xFF000000 | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF));
    }
}
