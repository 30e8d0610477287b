/*
 * Holds one ArgbColor for filling and puts ArgbColor.EMPTY in place of null in both the
 * constructor and the setter, so getColor never returns null and deepClone always has a colour to
 * copy.
 */
package com.aspose.slides.internal.graphics;

/**
 * A brush of one colour.
 */
public class SolidBrush extends Brush
{
    private ArgbColor color;

    public SolidBrush(ArgbColor color)
    {
        this.color = color == null ? ArgbColor.EMPTY : color;
    }

    /** A brush of a packed 0xAARRGGBB colour. */
    public SolidBrush(int argb)
    {
        this(ArgbColor.fromArgb(argb));
    }

    public ArgbColor getColor()
    {
        return color;
    }

    public void setColor(ArgbColor value)
    {
        color = value == null ? ArgbColor.EMPTY : value;
    }

    @Override
    public Brush deepClone()
    {
        return new SolidBrush(color.copy());
    }
}
