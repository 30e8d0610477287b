package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.records.ShapeEntry;

/** Draws cubic Bezier segments: a start point, then three points per segment. */
public class BezierCommand extends Command {
    private final ShapeEntry[] points;

    public BezierCommand(int type, ShapeEntry[] points) {
        super(type);
        this.points = points.clone();
    }

    public ShapeEntry[] getPoints() {
        return points.clone();
    }

    public int getPointCount() {
        return points.length;
    }
}
