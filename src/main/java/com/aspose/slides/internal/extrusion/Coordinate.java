package com.aspose.slides.internal.extrusion;

/**
 * A vertex of a triangle mesh. While a mesh is copied, getCoordinates links the vertex to its
 * copies so that edges and faces can find them.
 */
public final class Coordinate {
    private final double x;
    private final double y;
    private Coordinate[] coordinates;

    public Coordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /** A copy at the same place, without links. */
    public Coordinate(Coordinate source) {
        this(source.x, source.y);
    }

    public final double getX() {
        return x;
    }

    public final double getY() {
        return y;
    }

    public final Coordinate[] getCoordinates() {
        return coordinates;
    }

    public final void setCoordinates(Coordinate[] value) {
        coordinates = value;
    }
}
