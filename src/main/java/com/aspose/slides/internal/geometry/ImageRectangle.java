package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.Point;

/**
 * A pixel rectangle given by its top-left corner and the corner just past its bottom-right.
 */
public final class ImageRectangle
{
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public ImageRectangle(Point topLeft, Point bottomRight)
    {
        this.left = topLeft.coordX;
        this.top = topLeft.coordY;
        this.right = bottomRight.coordX;
        this.bottom = bottomRight.coordY;
    }

    public int getLeft()
    {
        return left;
    }

    public int getTop()
    {
        return top;
    }

    public int getWidth()
    {
        return right - left;
    }

    public int getHeight()
    {
        return bottom - top;
    }
}
