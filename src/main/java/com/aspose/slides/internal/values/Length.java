package com.aspose.slides.internal.values;

/**
 * A length in millipoints, either fixed or a percentage that is resolved against a {@link
 * PercentBase}.
 */
public class Length {
    public static final Length ZERO = new Length(0);

    private final int millipoints;
    private final double percent;
    private final boolean isPercent;

    public Length(int millipoints) {
        this.millipoints = millipoints;
        this.percent = 0;
        this.isPercent = false;
    }

    private Length(double percent) {
        this.millipoints = 0;
        this.percent = percent;
        this.isPercent = true;
    }

    public static Length fromPercent(double percent) {
        return new Length(percent);
    }

    public final boolean isPercent() {
        return isPercent;
    }

    /** The fixed value; 0 for a percentage, which needs {@link #resolve}. */
    public final int getIntValue() {
        return millipoints;
    }

    /** The value in millipoints; a percentage is taken of the base (0 without a base). */
    public final int resolve(PercentBase base) {
        if (!isPercent) {
            return millipoints;
        }
        return base == null ? 0 : base.percentOf(percent);
    }

    @Override
    public String toString() {
        return isPercent ? percent + "%" : millipoints + "mpt";
    }
}
