/*
 * Holds a shape's frame: left, top, width, height, rotation and two flip flags, plus a centre
 * derived from the rest. A new object, and one after reset, has every number NaN and both flips
 * -1, which isUnset reads as no bounds. setAll, setBoundsWithRotation and setBounds all pass
 * through setBounds, the one place that recomputes the centre.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.FloatingPointChecks;

class ShapeBounds
{
    /**
     * Fills every field at once through setAll, so the centre is derived as well.
     */
    public ShapeBounds(double x, double y, double width, double height, float rotation, byte shapeHorizontalFlipType, byte shapeVerticalFlipType)
    {
        setAll(x, y, width, height, rotation, shapeHorizontalFlipType
                , shapeVerticalFlipType);
    }    ShapeBounds()
    {
    }

    public final float getRotation()
    {
        return this.rotation;
    }

    public final byte getHorizontalFlip()
    {
        return this.horizontalFlip;
    }

    public final byte getVerticalFlip()
    {
        return this.verticalFlip;
    }

    public final double getCenterX()
    {
        return this.centerX;
    }

    public final void setHorizontalFlip(byte value)
    {
        horizontalFlip = value;
    }

    /**
     * The centre is the midpoint: x 10 and width 20 give centerX 20. Rotation and flips are left
     * as they were.
     */
    public void setBounds(double x, double y, double width, double height)
    {
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
        this.centerX = x + width / 2.0;
        this.centerY = y + height / 2.0;
    }

    public final void setBoundsWithRotation(double x, double y, double width, double height, float rotation)
    {
        setBounds(x, y, width, height);
        this.rotation = rotation;
    }

    public final void setAll(double x, double y, double width, double height, float rotation, byte shapeHorizontalFlipType, byte shapeVerticalFlipType)
    {
        setBoundsWithRotation(x, y, width, height, rotation);
        horizontalFlip = shapeHorizontalFlipType;
        verticalFlip = shapeVerticalFlipType;
    }

    /**
     * The same as setAll, under the name the transform readers use.
     */
    public final void setTransform(double x, double y, double width, double height, float rotation, byte shapeHorizontalFlipType, byte shapeVerticalFlipType)
    {
        setAll(x, y, width, height, rotation, shapeHorizontalFlipType, shapeVerticalFlipType);
    }

    public final void setRotation(float value)
    {
        rotation = value;
    }

    /**
     * Returns to the unset state: NaN for every number, the centre included, and -1 for both
     * flips.
     */
    public void reset()
    {
        setAll(Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                Float.NaN, (byte) -1, (byte) -1);
    }

    public final double getCenterY()
    {
        return this.centerY;
    }

    /**
     * Checks the seven stored fields; the centre is not tested, but it is NaN whenever these are.
     * Setting only the rotation already makes this false.
     */
    boolean isUnset()
    {
        return FloatingPointChecks.isNaN((this.left)) && FloatingPointChecks.isNaN(top) && FloatingPointChecks.isNaN(this.width)
                && FloatingPointChecks.isNaN(this.height) && FloatingPointChecks.isNaN(this.rotation)
                && this.horizontalFlip == -1 && this.verticalFlip == -1;
    }

    /**
     * NaN marks a coordinate not yet set.
     */
    private double left = Double.NaN;

    private double top = Double.NaN;

    private double width = Double.NaN;

    private double height = Double.NaN;

    private float rotation = Float.NaN;

    /**
     * -1 marks a flip not yet set; the flip setters store any byte as given.
     */
    private byte horizontalFlip = -1;

    private byte verticalFlip = -1;

    /**
     * Kept in step with left, top, width and height only through setBounds; no other member writes
     * it.
     */
    private double centerX = Double.NaN;

    private double centerY = Double.NaN;

    public final double getLeft()
    {
        return this.left;
    }

    /**
     * The same as getLeft, getTop, getHorizontalFlip and getVerticalFlip, under the names frames
     * use.
     */
    public final double getX()
    {
        return this.left;
    }

    public final double getY()
    {
        return this.top;
    }

    public final byte getFlipH()
    {
        return this.horizontalFlip;
    }

    public final byte getFlipV()
    {
        return this.verticalFlip;
    }

    public final void setVerticalFlip(byte value)
    {
        verticalFlip = value;
    }
    public final double getTop()
    {
        return this.top;
    }

    public final double getWidth()
    {
        return this.width;
    }

    public final double getHeight()
    {
        return this.height;
    }
}
