package com.aspose.slides.internal.drawing2d;

/**
 * The fall-off of a gradient: at each position (0..1 along the gradient) the factor (0..1) of the
 * end colour mixed into the start colour.
 */
public class Blend {
    private float[] factors = {1f};
    private float[] positions = {0f};

    public float[] getFactors() {
        return factors;
    }

    public void setFactors(float[] value) {
        factors = value;
    }

    public float[] getPositions() {
        return positions;
    }

    public void setPositions(float[] value) {
        positions = value;
    }

    /** The factor at position t, linear between the neighbouring entries. */
    public float factorAt(float t) {
        int n = Math.min(factors.length, positions.length);
        if (n == 0) {
            return t;
        }
        if (t <= positions[0]) {
            return factors[0];
        }
        for (int i = 1; i < n; i++) {
            if (t <= positions[i]) {
                float span = positions[i] - positions[i - 1];
                float f = span == 0 ? 1f : (t - positions[i - 1]) / span;
                return factors[i - 1] + (factors[i] - factors[i - 1]) * f;
            }
        }
        return factors[n - 1];
    }

    /**
     * A fall-off that rises linearly from 0 at the start to scale at focus and falls back to 0 at
     * the end; a focus of 0 or 1 leaves only the falling or rising half.
     */
    public static Blend triangular(float focus, float scale) {
        if (focus < 0 || focus > 1 || scale < 0 || scale > 1) {
            throw new com.aspose.slides.exceptions.ArgumentException("focus and scale must lie in 0..1");
        }
        Blend b = new Blend();
        if (focus == 0) {
            b.setPositions(new float[] {0f, 1f});
            b.setFactors(new float[] {scale, 0f});
        } else if (focus == 1) {
            b.setPositions(new float[] {0f, 1f});
            b.setFactors(new float[] {0f, scale});
        } else {
            b.setPositions(new float[] {0f, focus, 1f});
            b.setFactors(new float[] {0f, scale, 0f});
        }
        return b;
    }
}
