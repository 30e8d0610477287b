package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.colors.ColorValue;

/**
 * A colour at a position (0 at the start of the gradient, 1 at its end).
 */
public class GradientStop
{
    private ColorValue color;
    private final float position;

    public GradientStop(ColorValue color, float position)
    {
        this.color = color;
        this.position = position;
    }

    public final ColorValue getColor()
    {
        return color;
    }

    public final void setColor(ColorValue value)
    {
        color = value;
    }

    public final float getPosition()
    {
        return position;
    }
}
