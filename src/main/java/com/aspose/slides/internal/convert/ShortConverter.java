package com.aspose.slides.internal.convert;

/** Narrowing to 16-bit signed values, saturating at the limits instead of wrapping. */
public final class ShortConverter {
    private ShortConverter() {
    }

    /** Rounds half away from zero, then clamps to -32768..32767; NaN gives 0. */
    public static short toShort(double value) {
        if (Double.isNaN(value)) {
            return 0;
        }
        double r = value < 0 ? -Math.floor(-value + 0.5) : Math.floor(value + 0.5);
        if (r > Short.MAX_VALUE) {
            return Short.MAX_VALUE;
        }
        if (r < Short.MIN_VALUE) {
            return Short.MIN_VALUE;
        }
        return (short) r;
    }
}
