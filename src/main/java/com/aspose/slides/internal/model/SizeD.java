/*
 * Immutable width and height fixed by the constructor; the values are stored as given, negative
 * ones included.
 */
package com.aspose.slides.internal.model;

/** A size with double extents (EMU). */
public class SizeD {
    private final double width;
    private final double height;

    public SizeD(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
