package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.ms.System.MathUtil;

/**
 * The geometry of a group shape: its frame on the parent (the bounds, rotation and flips that
 * ShapeBounds holds) and the child rectangle, the coordinate space its children are placed in.
 * Child coordinates map to the frame by the scale frame size / child size about the two centres.
 */
class GroupShapeGeometry extends ShapeBounds
{
    private double childX = Double.NaN;
    private double childY = Double.NaN;
    private double childWidth = Double.NaN;
    private double childHeight = Double.NaN;

    GroupShapeGeometry()
    {
    }

    final double getChildX()
    {
        return childX;
    }

    final double getChildY()
    {
        return childY;
    }

    final double getChildWidth()
    {
        return childWidth;
    }

    final double getChildHeight()
    {
        return childHeight;
    }

    final double getChildLeft()
    {
        return childX;
    }

    final double getChildTop()
    {
        return childY;
    }

    final double getChildRight()
    {
        return childX + childWidth;
    }

    final double getChildBottom()
    {
        return childY + childHeight;
    }

    final double getChildCenterX()
    {
        return childX + childWidth / 2.0;
    }

    final double getChildCenterY()
    {
        return childY + childHeight / 2.0;
    }

    final void setChildRect(double x, double y, double width, double height)
    {
        childX = x;
        childY = y;
        childWidth = width;
        childHeight = height;
    }

    final void setChildBounds(RectangleF bounds)
    {
        setChildRect(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * Frame units per child unit across. A child rectangle with no width (or none set) maps one
     * to one.
     */
    final double getScaleX()
    {
        return scale(getWidth(), childWidth);
    }

    final double getScaleY()
    {
        return scale(getHeight(), childHeight);
    }

    private static double scale(double frameSize, double childSize)
    {
        if (Double.isNaN(frameSize) || Double.isNaN(childSize) || childSize == 0)
        {
            return 1.0;
        }
        return frameSize / childSize;
    }

    /**
     * The parent point that a child point p is placed relative to when its offset from the frame
     * centre, scaled, flipped and rotated, is added to it: the frame centre plus the same
     * transform applied to the offset of the frame centre from the child centre. For a child
     * rectangle that equals the frame this is the frame centre. The scale is the one the offset
     * from the frame centre takes: for a nested group, its own times its enclosing groups'.
     */
    final double getOriginX(double scaleX, double scaleY)
    {
        double[] offset = transformedCentreOffset(scaleX, scaleY);
        return getCenterX() + offset[0];
    }

    final double getOriginY(double scaleX, double scaleY)
    {
        double[] offset = transformedCentreOffset(scaleX, scaleY);
        return getCenterY() + offset[1];
    }

    private double[] transformedCentreOffset(double scaleX, double scaleY)
    {
        double dx = (getCenterX() - getChildCenterX()) * scaleX;
        double dy = (getCenterY() - getChildCenterY()) * scaleY;
        if (Double.isNaN(dx))
        {
            dx = 0;
        }
        if (Double.isNaN(dy))
        {
            dy = 0;
        }
        if (getHorizontalFlip() == 1)
        {
            dx = -dx;
        }
        if (getVerticalFlip() == 1)
        {
            dy = -dy;
        }
        float rotation = getRotation();
        double rad = (Float.isNaN(rotation) ? 0 : rotation) / 180.0 * Math.PI;
        double cos = MathUtil.cos(rad);
        double sin = MathUtil.sin(rad);
        return new double[] { dx * cos - dy * sin, dx * sin + dy * cos };
    }

    /**
     * Unsets the child rectangle along with the frame.
     */
    @Override
    public void reset()
    {
        super.reset();
        setChildRect(Double.NaN, Double.NaN, Double.NaN, Double.NaN);
    }
}
