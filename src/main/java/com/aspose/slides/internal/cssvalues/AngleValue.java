package com.aspose.slides.internal.cssvalues;

import com.aspose.slides.internal.units.Measure;

/**
 * A CSS angle. The measure's unit is 10 for degrees, 11 for radians, 12 for grads.
 */
public class AngleValue {
    public static final int DEGREES = 10;
    public static final int RADIANS = 11;
    public static final int GRADS = 12;

    private final Measure measure;

    public AngleValue(Measure measure) {
        this.measure = measure;
    }

    public AngleValue(float value, int unit) {
        this(new Measure(value, unit));
    }

    public final Measure getMeasure() {
        return measure;
    }

    /** The angle in degrees; 0 for a unit that is not an angle unit. */
    public final float toDegrees() {
        switch (measure.getUnit()) {
            case DEGREES:
                return measure.getValue();
            case RADIANS:
                return (float) (180.0 * measure.getValue() / Math.PI);
            case GRADS:
                return (float) (measure.getValue() / (400.0 / 360.0));
            default:
                return 0f;
        }
    }
}
