/*
 * Holds what is needed to draw one masked image into a parallelogram: the bounds, the corner
 * points, the source area, the image, the mask with its offset, and a world transform. Every field
 * except the transform is fixed at construction. The bounds, points and transform getters return
 * copies, so the element's own values are not handed out.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.ImageSource;

/**
 * An image drawn into a parallelogram (its first three points) through a mask: the source area
 * is x, y, width, height, the mask is placed at the offset.
 */
public class Layer extends Element {
    private final RectangleF bounds;
    private final PointF2[] points;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final ImageSource image;
    private final ImageSource mask;
    private final int offsetX;
    private final int offsetY;

    public Layer(int type, RectangleF bounds, PointF2[] points, int x, int y, int width, int height,
            ImageSource image, ImageSource mask, int offsetX, int offsetY) {
        super(type);
        // Bounds are kept as given and copied only when read through getBounds.
        this.bounds = bounds;
        // The array is cloned, so later writes to the caller's array do not reach the element. The
        // clone is shallow, so the PointF2 objects themselves are shared.
        this.points = points.clone();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.image = image;
        this.mask = mask;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public RectangleF getBounds() {
        return bounds.copy();
    }

    public PointF2[] getPoints() {
        return points.clone();
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ImageSource getImage() {
        return image;
    }

    public ImageSource getMask() {
        return mask;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    /**
     * This is the only field that can change after construction, and it starts as a new Matrix.
     */
    private com.aspose.slides.internal.drawing2d.Matrix transform = new com.aspose.slides.internal.drawing2d.Matrix();

    /** A copy of the world transform of the source bitmap (identity unless set). */
    public com.aspose.slides.internal.drawing2d.Matrix getTransform() {
        return transform.copy();
    }

    public void setTransform(com.aspose.slides.internal.drawing2d.Matrix value) {
        // A null value resets the transform to a new Matrix. Otherwise a copy is stored, so later
        // changes to the caller's matrix do not affect the element.
        transform = value == null ? new com.aspose.slides.internal.drawing2d.Matrix() : value.copy();
    }
}
