/*
 * Finds the ARGB colour of a multi-stop gradient at a position: colorAt walks to the first stop at
 * or above t and mixes it with the stop before, channel by channel. ColorBlend.argbAt fills one of
 * these with its own arrays and reads colours through it. The setters keep the passed arrays
 * themselves.
 */
package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.graphics.ArgbColor;

/** The colours of a multi-stop gradient and their positions (0..1, ascending). */
public class ColorGradient {
    private ArgbColor[] colors = new ArgbColor[0];
    private float[] positions = new float[0];

    public ArgbColor[] getColors() {
        return colors;
    }

    public void setColors(ArgbColor[] value) {
        colors = value;
    }

    public float[] getPositions() {
        return positions;
    }

    public void setPositions(float[] value) {
        positions = value;
    }

    /** The colour at position t, blended channel by channel between the neighbouring stops. */
    public int colorAt(float t) {
        // Only the shorter array's length counts; with no stops the result is 0.
        int n = Math.min(colors.length, positions.length);
        if (n == 0) {
            return 0;
        }
        if (t <= positions[0]) {
            return colors[0].toArgb();
        }
        for (int i = 1; i < n; i++) {
            if (t <= positions[i]) {
                float span = positions[i] - positions[i - 1];
                // Stops at 0.2 and 0.6 with t = 0.5 give f = 0.3 / 0.4 = 0.75; equal positions
                // give the later colour.
                float f = span == 0 ? 1f : (t - positions[i - 1]) / span;
                return lerp(colors[i - 1].toArgb(), colors[i].toArgb(), f);
            }
        }
        return colors[n - 1].toArgb();
    }

    private static int lerp(int a, int b, float f) {
        int r = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int ca = (a >>> shift) & 0xFF;
            int cb = (b >>> shift) & 0xFF;
            // Alpha is mixed like the other channels: 0 to 200 at f = 0.75 gives 150.
            r |= (Math.round(ca + (cb - ca) * f) & 0xFF) << shift;
        }
        return r;
    }
}
