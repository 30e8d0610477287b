package com.aspose.slides.internal.model;

/** A paragraph indent or margin in EMU. */
public class IndentValue {
    private final double value;

    public IndentValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
