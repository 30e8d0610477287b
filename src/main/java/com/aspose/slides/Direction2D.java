package com.aspose.slides;

/**
 * A direction in the plane of a chart, as steps along x and y: (1, 0) points right, (0, -1) up.
 * The 3-D bar and column renderers hand it, with the depth, to a point's 3-D rendering.
 */
final class Direction2D
{
    private final int x;
    private final int y;

    Direction2D(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    final int getX()
    {
        return this.x;
    }

    final int getY()
    {
        return this.y;
    }
}
