package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * The interpolation colours of a gradient: colour i lies at position i (0..1 along the gradient,
 * ascending); between two positions the colour runs linearly from one to the next.
 */
public class ColorBlend {
    private ArgbColor[] colors;
    private float[] positions;

    /** A blend of count stops, all empty colours at position 0, to be filled in by the caller. */
    public ColorBlend(int count) {
        colors = new ArgbColor[count];
        for (int i = 0; i < count; i++) {
            colors[i] = new ArgbColor();
        }
        positions = new float[count];
    }

    /** The colours; the array is the blend's own, so writes into it change the blend. */
    public ArgbColor[] getColors() {
        return colors;
    }

    public void setColors(ArgbColor[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        colors = value;
    }

    /** Sets the colours from drawing colours (taken by their ARGB value). */
    public void setColors(com.aspose.slides.internal.drawing.Color[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        ArgbColor[] result = new ArgbColor[value.length];
        for (int i = 0; i < value.length; i++) {
            result[i] = ArgbColor.fromArgb(value[i] == null ? 0 : value[i].toArgb());
        }
        colors = result;
    }

    /** The positions; the array is the blend's own. */
    public float[] getPositions() {
        return positions;
    }

    public void setPositions(float[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        positions = value;
    }

    /** The ARGB colour at t (0..1): the colours interpolated per channel between the stops around t. */
    public int argbAt(float t) {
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
                float f = span <= 0 ? 1f : (t - positions[i - 1]) / span;
                return lerp(colors[i - 1].toArgb(), colors[i].toArgb(), f);
            }
        }
        return colors[n - 1].toArgb();
    }

    /** Per-channel linear mix of two ARGB values, f = 0 giving a and 1 giving b. */
    static int lerp(int a, int b, float f) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int ca = (a >>> shift) & 0xFF;
            int cb = (b >>> shift) & 0xFF;
            int c = Math.round(ca + (cb - ca) * f);
            result |= (Math.max(0, Math.min(255, c))) << shift;
        }
        return result;
    }
}
