package com.aspose.slides.internal.model;

/** A colour at a position along a gradient, in percent (0 to 100). */
public class GradientStop {
    private final ColorF color;
    private final double position;

    public GradientStop(ColorF color, double position) {
        this.color = color;
        this.position = position;
    }

    public ColorF getColor() {
        return color;
    }

    public double getPosition() {
        return position;
    }
}
