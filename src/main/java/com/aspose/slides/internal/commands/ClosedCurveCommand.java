package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.records.ShapeEntry;

/** Draws a closed cardinal spline through the points. */
public class ClosedCurveCommand extends Command {
    private final ShapeEntry[] points;
    private final float tension;

    public ClosedCurveCommand(int type, ShapeEntry[] points, float tension) {
        super(type);
        this.points = points.clone();
        this.tension = tension;
    }

    public ShapeEntry[] getPoints() {
        return points.clone();
    }

    public int getPointCount() {
        return points.length;
    }

    /** How far the curve bends between points (0 gives straight lines). */
    public float getTension() {
        return tension;
    }
}
