/*
 * Immutable pair of coordinates, fixed at construction and only read afterwards.
 */
package com.aspose.slides.internal.model;

/** A point with double coordinates (EMU). */
public class PointD {
    private final double x;
    private final double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
