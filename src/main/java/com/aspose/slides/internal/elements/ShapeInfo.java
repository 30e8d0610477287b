package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleConverter;

/** A stretching block transfer: the source area is scaled to the destination area. */
public class ShapeInfo extends BlitElement {
    public ShapeInfo(int type, RectangleConverter destination, RectangleConverter source, long rasterOperation,
            Matrix transform, ArgbColor backgroundColor, ImageSource image) {
        super(type, destination, source, rasterOperation, transform, backgroundColor, image);
    }

    private boolean finished;

    /** The x of the source area. */
    public int getStartX() {
        return getSourceX();
    }

    /** The y of the source area. */
    public int getStartY() {
        return getSourceY();
    }

    /** The width of the source area (negative when mirrored). */
    public int getLeft() {
        return getSourceWidth();
    }

    /** The height of the source area (negative when mirrored). */
    public int getTop() {
        return getSourceHeight();
    }

    /** The x of the destination area. */
    public int getEndX() {
        return getX();
    }

    /** The y of the destination area. */
    public int getEndY() {
        return getY();
    }

    /** The width of the destination area (negative when mirrored). */
    public int getRight() {
        return getWidth();
    }

    /** The height of the destination area (negative when mirrored). */
    public int getBottom() {
        return getHeight();
    }

    /** The source bitmap, or null when there is none or the element is finished. */
    public ImageSource getImageSource() {
        return finished ? null : getSource();
    }

    /** Ends the use of the element: its source bitmap is no longer handed out. */
    public void finish() {
        finished = true;
    }
}
