package com.aspose.slides.internal.cssgradients;

/**
 * A CSS gradient image. The kind says which: 1 linear, 2 radial. Subclasses write the gradient
 * back as CSS text in toString.
 */
public abstract class Gradient {
    public static final byte LINEAR = 1;
    public static final byte RADIAL = 2;

    private final byte kind;

    protected Gradient(byte kind) {
        this.kind = kind;
    }

    public final byte getKind() {
        return kind;
    }

    @Override
    public abstract String toString();
}
