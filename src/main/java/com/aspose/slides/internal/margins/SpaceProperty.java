package com.aspose.slides.internal.margins;

import com.aspose.slides.internal.values.Length;
import com.aspose.slides.internal.values.PercentBase;

/**
 * A space (space-before, space-after): minimum, optimum and maximum lengths. Laying out uses the
 * optimum.
 */
public class SpaceProperty {
    private final Length minimum;
    private final Length optimum;
    private final Length maximum;

    public SpaceProperty(Length minimum, Length optimum, Length maximum) {
        this.minimum = minimum;
        this.optimum = optimum;
        this.maximum = maximum;
    }

    public SpaceProperty(Length value) {
        this(value, value, value);
    }

    /** The optimum length. */
    public final Length getLength() {
        return optimum;
    }

    public final Length getMinimum() {
        return minimum;
    }

    public final Length getMaximum() {
        return maximum;
    }

    /** The space with every length resolved against the base, so no percentage is left. */
    public final SpaceProperty compute(PercentBase base) {
        return new SpaceProperty(new Length(minimum.resolve(base)), new Length(optimum.resolve(base)),
            new Length(maximum.resolve(base)));
    }
}
