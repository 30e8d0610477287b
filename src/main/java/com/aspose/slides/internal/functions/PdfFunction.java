/*
 * Builds an evaluator from a function object read from a PDF. An array becomes one combined
 * function, and a dictionary becomes an exponential or stitching function chosen by its
 * FunctionType. The parts of a stitching function are built by this same method, recursively.
 */
package com.aspose.slides.internal.functions;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;

/**
 * A PDF function (shading colours): maps input values to output values. create reads the
 * function dictionaries of type 2 (exponential interpolation) and 3 (stitching), and arrays of
 * such functions (one output each).
 */
public interface PdfFunction {
    float[] evaluate(float[] input);

    static PdfFunction create(CosObject obj) {
        if (obj instanceof CosArray) {
            CosArray array = (CosArray) obj;
            // Each element is built here, so a bad entry throws during create and not during
            // evaluation.
            final PdfFunction[] parts = new PdfFunction[array.size()];
            for (int i = 0; i < parts.length; i++) {
                parts[i] = create(array.get(i));
            }
            return input -> {
                float[] out = new float[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    // Each part gets the same input and only its first output is kept, so an array
                    // of three functions yields three values.
                    out[i] = parts[i].evaluate(input)[0];
                }
                return out;
            };
        }
        // Anything that is neither an array nor a dictionary, null included, is rejected.
        if (!(obj instanceof CosDictionary)) {
            throw new IllegalArgumentException("A function must be a dictionary, a stream or an array");
        }
        CosDictionary dict = (CosDictionary) obj;
        // A missing FunctionType reads as -1 and ends in the unsupported-type exception.
        int type = dict.getInt(CosName.of("FunctionType"), -1);
        // With the defaults (domain [0 1], C0 [0], C1 [1], N 1), a bare type 2 dictionary maps x
        // in [0, 1] to x itself.
        float[] domain = floats(dict.getArray(CosName.of("Domain")), new float[] {0f, 1f});
        switch (type) {
            case 2:
                return new ExponentialFunction(domain,
                        floats(dict.getArray(CosName.of("C0")), new float[] {0f}),
                        floats(dict.getArray(CosName.of("C1")), new float[] {1f}),
                        dict.getFloat(CosName.of("N"), 1f));
            case 3: {
                CosArray fs = dict.getArray(CosName.of("Functions"));
                // A missing Functions array gives a stitching function with no parts.
                PdfFunction[] functions = new PdfFunction[fs == null ? 0 : fs.size()];
                for (int i = 0; i < functions.length; i++) {
                    functions[i] = create(fs.get(i));
                }
                return new StitchingFunction(domain, functions,
                        floats(dict.getArray(CosName.of("Bounds")), new float[0]),
                        floats(dict.getArray(CosName.of("Encode")), new float[0]));
            }
            default:
                throw new IllegalArgumentException("Unsupported function type " + type);
        }
    }

    /**
     * When the key is absent, the fallback array itself is returned, not a copy.
     */
    static float[] floats(CosArray array, float[] fallback) {
        return array == null ? fallback : array.toFloatArray();
    }
}
