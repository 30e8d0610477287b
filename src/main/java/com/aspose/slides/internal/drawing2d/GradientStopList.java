package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.graphics.ArgbColor;

/** The colour stops of a gradient: colours and their positions (0..1, ascending). */
public class GradientStopList extends ColorGradient {
    public GradientStopList() {
    }

    public GradientStopList(ArgbColor[] colors, float[] positions) {
        if (colors.length != positions.length) {
            throw new ArgumentException("Every colour needs one position.");
        }
        setColors(colors);
        setPositions(positions);
    }
}
