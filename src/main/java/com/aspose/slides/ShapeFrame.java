/*
 * Holds a shape's frame as fixed values: position, size, flip flags and rotation are set once by
 * the constructor and returned by the getters, while the centre and rectangle are worked out from
 * position and size on each call. normalizeAngle folds any angle into one turn.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;

/**
 * An immutable shape frame. Each setter of a shape builds a new frame from the old one.
 */
public class ShapeFrame implements IShapeFrame {
    private final float x;
    private final float y;
    private final float width;
    private final float height;
    private final byte flipH;
    private final byte flipV;
    private final float rotation;

    public ShapeFrame(float x, float y, float width, float height, byte flipH, byte flipV, float rotation) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.flipH = flipH;
        this.flipV = flipV;
        this.rotation = rotation;
    }

    /**
     * Brings an angle into 0 (included) to 360 (excluded) degrees: -90 becomes 270 and 450
     * becomes 90. An undefined (NaN) angle stays undefined.
     */
    static float normalizeAngle(float angle) {
        // Java's float remainder keeps the sign of the angle, so -450 gives -90 here before the
        // shift below; an exact -360 gives -0.0, which is not below zero and is returned as it is.
        float normalized = angle % 360.0F;
        return normalized < 0 ? normalized + 360.0F : normalized;
    }

    @Override
    public final float getX() {
        return x;
    }

    @Override
    public final float getY() {
        return y;
    }

    @Override
    public final float getWidth() {
        return width;
    }

    @Override
    public final float getHeight() {
        return height;
    }

    @Override
    public final byte getFlipH() {
        return flipH;
    }

    @Override
    public final byte getFlipV() {
        return flipV;
    }

    @Override
    public final float getRotation() {
        return rotation;
    }

    @Override
    public final float getCenterX() {
        // Half the width past the left edge: x 10 and width 100 give 60.
        return x + width / 2.0F;
    }

    @Override
    public final float getCenterY() {
        return y + height / 2.0F;
    }

    @Override
    public final RectangleF getRectangle() {
        return new RectangleF(x, y, width, height);
    }

    @Override
    public final IShapeFrame cloneT() {
        // The fields are final, so the copy carries the same seven values and neither frame can
        // later change.
        return new ShapeFrame(x, y, width, height, flipH, flipV, rotation);
    }
}
