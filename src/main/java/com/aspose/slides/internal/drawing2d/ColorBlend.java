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
        ColorGradient stops = new ColorGradient();
        stops.setColors(colors);
        stops.setPositions(positions);
        return stops.colorAt(t);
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
