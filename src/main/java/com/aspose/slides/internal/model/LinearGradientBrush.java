package com.aspose.slides.internal.model;

/** A gradient along a line at an angle (60000ths of a degree), optionally scaled with the shape. */
public class LinearGradientBrush extends GradientBrush {
    private final double angle;
    private final boolean scaled;

    public LinearGradientBrush(double angle, boolean scaled) {
        this.angle = angle;
        this.scaled = scaled;
    }

    public double getAngle() {
        return angle;
    }

    public boolean isScaled() {
        return scaled;
    }
}
