package com.aspose.slides.internal.codepage;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.patterns.Pattern;

/** Builds the values a content stream reader keeps for pattern fills. */
public class EncodingHelper {
    private EncodingHelper() {
    }

    /** The pattern matrix (pattern space to the page's default space) as a Matrix. */
    public static Matrix buildPatternMatrix(Pattern pattern) {
        float[] m = pattern.getMatrix();
        return new Matrix(m[0], m[1], m[2], m[3], m[4], m[5]);
    }
}
