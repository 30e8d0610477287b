package com.aspose.slides.internal.area;

/** The transform of a reference area: a b c d e f, as doubles. */
public class AreaMatrix {
    private final double[] elements;

    public AreaMatrix() {
        this(1, 0, 0, 1, 0, 0);
    }

    public AreaMatrix(double a, double b, double c, double d, double e, double f) {
        elements = new double[] { a, b, c, d, e, f };
    }

    public final double[] getElements() {
        return elements.clone();
    }
}
