package com.aspose.slides;

/**
 * Shape bounds with a second rectangle beside them, e.g. the child extent of a group that its
 * members' positions are given in. The second rectangle starts unset (NaN).
 */
class ExtendedShapeBounds extends ShapeBounds
{
    private double secondaryX = Double.NaN;
    private double secondaryY = Double.NaN;
    private double secondaryWidth = Double.NaN;
    private double secondaryHeight = Double.NaN;

    ExtendedShapeBounds()
    {
    }

    final void setSecondaryBounds(double x, double y, double width, double height)
    {
        secondaryX = x;
        secondaryY = y;
        secondaryWidth = width;
        secondaryHeight = height;
    }

    final double getSecondaryX()
    {
        return secondaryX;
    }

    final double getSecondaryY()
    {
        return secondaryY;
    }

    final double getSecondaryWidth()
    {
        return secondaryWidth;
    }

    final double getSecondaryHeight()
    {
        return secondaryHeight;
    }
}
