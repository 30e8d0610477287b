package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The frame of a shape: position and size in points, the two flips and the rotation in degrees.
 * A flip is a NullableBool: 1 flipped, 0 not, -1 undefined.
 */
public interface IShapeFrame {
    float getX();

    float getY();

    float getWidth();

    float getHeight();

    /**
     * Returns the horizontal flip: 1 flipped, 0 not, -1 undefined.
     */
    byte getFlipH();

    /**
     * Returns the vertical flip: 1 flipped, 0 not, -1 undefined.
     */
    byte getFlipV();

    /**
     * Returns the rotation in degrees.
     */
    float getRotation();

    float getCenterX();

    float getCenterY();

    /**
     * Returns the position and size as a rectangle.
     */
    RectangleF getRectangle();

    /**
     * Returns a copy of this frame.
     */
    IShapeFrame cloneT();
}
