/*
 * Holds the points and closing flag of one polyline command; the point array is cloned in and out,
 * while its entries stay shared.
 */
package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.records.ShapeEntry;

/** Draws a polyline through the points, closed into a polygon when asked. */
public class PolylineCommand extends Command {
    private final ShapeEntry[] points;
    private final boolean closed;

    public PolylineCommand(int type, ShapeEntry[] points, boolean closed) {
        super(type);
        this.points = points.clone();
        this.closed = closed;
    }

    public ShapeEntry[] getPoints() {
        return points.clone();
    }

    /**
     * Gives the count without cloning, unlike getPoints.
     */
    public int getPointCount() {
        return points.length;
    }

    public boolean isClosed() {
        return closed;
    }
}
