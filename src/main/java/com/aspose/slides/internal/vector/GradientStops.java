package com.aspose.slides.internal.vector;

import com.aspose.slides.internal.drawing2d.ColorGradient;
import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * The stops of the gradient a vector shape is filled with: one colour for each offset, the offsets
 * ascending from 0 to 1. Both arrays start empty.
 */
public class GradientStops {
    private float[] offsets = new float[0];
    private ArgbColor[] colors = new ArgbColor[0];

    public float[] getOffsets() {
        return offsets;
    }

    public void setOffsets(float[] value) {
        offsets = value;
    }

    public ArgbColor[] getColors() {
        return colors;
    }

    public void setColors(ArgbColor[] value) {
        colors = value;
    }

    /** The stops as the colour gradient of a device brush: the same arrays, the offsets as positions. */
    public ColorGradient toColorGradient() {
        ColorGradient gradient = new ColorGradient();
        gradient.setColors(colors);
        gradient.setPositions(offsets);
        return gradient;
    }
}
