package com.aspose.slides.internal.values;

/**
 * A number property value, such as initial-page-number or column-count.
 */
public class NumberValue {
    private final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    /** The value rounded to the nearest integer. */
    public final int intValue() {
        return (int) Math.round(value);
    }

    public final double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        return Double.toString(value);
    }
}
