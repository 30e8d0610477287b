package com.aspose.slides.internal.cssvalues;

import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.units.Measure;

/**
 * One colour stop of a CSS gradient: a colour and an optional offset (unit 1 is a percentage).
 */
public class ColorStop {
    private final ColorValue color;
    private final Measure offset;

    public ColorStop(ColorValue color, Measure offset) {
        this.color = color;
        this.offset = offset;
    }

    public final ColorValue getColor() {
        return color;
    }

    /** The offset, or null when the stop has none. */
    public final Measure getOffset() {
        return offset;
    }
}
