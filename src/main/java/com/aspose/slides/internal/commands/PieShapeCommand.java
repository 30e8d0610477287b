package com.aspose.slides.internal.commands;

import com.aspose.slides.internal.records.RectangleRecord;

/** Outlines a pie slice of the ellipse inscribed in the bounds, from the start angle over the sweep (degrees, clockwise). */
public class PieShapeCommand extends Command {
    private final RectangleRecord bounds;
    private final float startAngle;
    private final float sweepAngle;

    public PieShapeCommand(int type, RectangleRecord bounds, float startAngle, float sweepAngle) {
        super(type);
        this.bounds = bounds;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public RectangleRecord getBounds() {
        return bounds;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }
}
