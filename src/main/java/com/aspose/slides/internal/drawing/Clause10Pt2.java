package com.aspose.slides.internal.drawing;

/**
 * The width and height of a chart label's box.
 */
public final class Clause10Pt2
{
    private final float width;
    private final float height;

    public Clause10Pt2(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }
}
