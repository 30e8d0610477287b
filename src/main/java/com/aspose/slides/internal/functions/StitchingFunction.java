/*
 * Evaluates a PDF type 3 function by clamping the single input to the domain, picking the piece
 * whose bounds contain it, mapping the input linearly into that piece's encode range and handing
 * the result to the piece's function.
 */
package com.aspose.slides.internal.functions;

/**
 * Function type 3: the domain is cut at the bounds into k pieces; piece i maps its sub-domain
 * linearly onto (Encode[2i], Encode[2i+1]) and evaluates function i there.
 */
public class StitchingFunction implements PdfFunction {
    private final float[] domain;
    private final PdfFunction[] functions;
    private final float[] bounds;
    private final float[] encode;

    public StitchingFunction(float[] domain, PdfFunction[] functions, float[] bounds, float[] encode) {
        if (functions.length == 0) {
            throw new IllegalArgumentException("A stitching function needs at least one function");
        }
        this.domain = domain;
        this.functions = functions;
        this.bounds = bounds;
        this.encode = encode;
    }

    @Override
    public float[] evaluate(float[] input) {
        // Only the first input component is used, and an empty input counts as 0; a domain with
        // fewer than two values falls back to 0..1.
        float x = input.length > 0 ? input[0] : 0f;
        float d0 = domain.length >= 2 ? domain[0] : 0f;
        float d1 = domain.length >= 2 ? domain[1] : 1f;
        x = Math.max(d0, Math.min(d1, x));
        int i = 0;
        // Stops at the first bound greater than x, so a value equal to a bound goes to the piece
        // on its right, and i never passes the last function.
        while (i < bounds.length && i < functions.length - 1 && x >= bounds[i]) {
            i++;
        }
        float low = i == 0 ? d0 : bounds[i - 1];
        float high = i < bounds.length ? bounds[i] : d1;
        float e0 = 2 * i < encode.length ? encode[2 * i] : 0f;
        float e1 = 2 * i + 1 < encode.length ? encode[2 * i + 1] : 1f;
        // Traced: domain 0..1, bounds [0.5], encode [0,1,0,1], x 0.75 gives i 1, low 0.5, high 1,
        // t 0.5; equal bounds give e0 and avoid dividing by zero.
        float t = high == low ? e0 : e0 + (x - low) * (e1 - e0) / (high - low);
        return functions[i].evaluate(new float[] {t});
    }
}
