package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.colors.ColorValue;

/**
 * A colour stop of a gradient's blend: the colour and its position along the gradient (0 to 1).
 */
public class PathSegment
{
    private final ColorValue color;
    private final float position;

    public PathSegment(ColorValue color, float position)
    {
        this.color = color;
        this.position = position;
    }

    public PathSegment(Color color, float position)
    {
        this(ColorValue.fromArgb(color.toArgb()), position);
    }

    public final ColorValue getColor()
    {
        return color;
    }

    public final float getPosition()
    {
        return position;
    }
}
