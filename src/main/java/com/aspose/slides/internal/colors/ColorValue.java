package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.drawing.Color;

/**
 * An immutable 32-bit ARGB colour. DEFAULT is the empty colour (all channels 0).
 */
public class ColorValue
{
    public static final ColorValue DEFAULT = new ColorValue(0);

    private final int argb;

    protected ColorValue(int argb)
    {
        this.argb = argb;
    }

    /** Channels are taken modulo 256. */
    public static ColorValue fromArgb(int alpha, int red, int green, int blue)
    {
        return new ColorValue(((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF));
    }

    public static ColorValue fromArgb(int argb)
    {
        return new ColorValue(argb);
    }

    public int getAlpha()
    {
        return (argb >>> 24) & 0xFF;
    }

    public int getRed()
    {
        return (argb >>> 16) & 0xFF;
    }

    public int getGreen()
    {
        return (argb >>> 8) & 0xFF;
    }

    public int getBlue()
    {
        return argb & 0xFF;
    }

    public int toArgb()
    {
        return argb;
    }

    public ColorValue copy()
    {
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof ColorValue && ((ColorValue) obj).argb == argb;
    }

    @Override
    public int hashCode()
    {
        return argb;
    }

    public int getArgb()
    {
        return argb;
    }

    /** True for the empty colour (all channels 0). */
    public boolean isEmpty()
    {
        return argb == 0;
    }

    public boolean isTransparent()
    {
        return getAlpha() == 0;
    }

    /** The same channels as a drawing colour. */
    public Color toColor()
    {
        return Color.fromArgb(argb);
    }

    /** Same ARGB value; two nulls are equal. */
    public static boolean areEqual(ColorValue a, ColorValue b)
    {
        return a == null ? b == null : a.equals(b);
    }
}
