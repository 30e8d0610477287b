/*
 * Interpolates between two colour arrays using the first input value raised to the power N.
 */
package com.aspose.slides.internal.functions;

/** Function type 2: y_j = C0_j + x^N * (C1_j - C0_j), with x clipped to the domain. */
public class ExponentialFunction implements PdfFunction {
    private final float[] domain;
    private final float[] c0;
    private final float[] c1;
    private final float n;

    public ExponentialFunction(float[] domain, float[] c0, float[] c1, float n) {
        this.domain = domain;
        this.c0 = c0;
        this.c1 = c1;
        this.n = n;
    }

    @Override
    public float[] evaluate(float[] input) {
        // An empty input counts as x = 0, and inputs after the first are ignored.
        float x = input.length > 0 ? input[0] : 0f;
        if (domain.length >= 2) {
            // Clipping only happens when both bounds are present; with domain [0, 1], x = 1.5
            // becomes 1.
            x = Math.max(domain[0], Math.min(domain[1], x));
        }
        // For x = 0.5, N = 2, C0 = [0] and C1 = [1], p is 0.25 and the output is [0.25].
        double p = n == 1f ? x : Math.pow(x, n);
        // The output has as many values as the shorter of C0 and C1.
        int k = Math.min(c0.length, c1.length);
        float[] out = new float[k];
        for (int j = 0; j < k; j++) {
            out[j] = (float) (c0[j] + p * (c1[j] - c0[j]));
        }
        return out;
    }
}
