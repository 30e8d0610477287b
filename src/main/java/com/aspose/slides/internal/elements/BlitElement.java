package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleConverter;

/**
 * A block transfer of bitmap pixels: the source area of a bitmap (in its pixels, placed by the
 * source transform) is combined into the destination area (logical units) by a raster
 * operation. A width or height may be negative, which mirrors the image on that axis.
 */
public class BlitElement extends Element {
    private final RectangleConverter destination;
    private final RectangleConverter source;
    private final long rasterOperation;
    private final Matrix transform;
    private final ArgbColor backgroundColor;
    private final ImageSource image;

    public BlitElement(int type, RectangleConverter destination, RectangleConverter source, long rasterOperation,
            Matrix transform, ArgbColor backgroundColor, ImageSource image) {
        super(type);
        this.destination = destination.copy();
        this.source = source.copy();
        this.rasterOperation = rasterOperation;
        this.transform = transform == null ? new Matrix() : transform.copy();
        this.backgroundColor = backgroundColor == null ? ArgbColor.WHITE : backgroundColor;
        this.image = image;
    }

    public int getX() {
        return destination.getX();
    }

    public int getY() {
        return destination.getY();
    }

    public int getWidth() {
        return destination.getWidth();
    }

    public int getHeight() {
        return destination.getHeight();
    }

    public int getSourceX() {
        return source.getX();
    }

    public int getSourceY() {
        return source.getY();
    }

    public int getSourceWidth() {
        return source.getWidth();
    }

    public int getSourceHeight() {
        return source.getHeight();
    }

    /** The ternary raster operation (such as 0x00CC0020, SRCCOPY). */
    public long getRasterOperation() {
        return rasterOperation;
    }

    /** A copy of the world transform of the source bitmap. */
    public Matrix getTransform() {
        return transform.copy();
    }

    /** The background colour of a monochrome source. */
    public ArgbColor getBackgroundColor() {
        return backgroundColor;
    }

    /** The source bitmap, or null when the operation uses none. */
    public ImageSource getSource() {
        return image;
    }
}
