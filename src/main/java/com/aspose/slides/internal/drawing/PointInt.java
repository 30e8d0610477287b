package com.aspose.slides.internal.drawing;

/**
 * An integer point, as a layout position in whole device units.
 */
public final class PointInt
{
    private final int x;
    private final int y;

    public PointInt(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }
}
