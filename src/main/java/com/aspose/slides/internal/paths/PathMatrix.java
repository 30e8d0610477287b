package com.aspose.slides.internal.paths;

import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * The affine matrix that places a path (an arrowhead, for example) along a line: elements m11, m12,
 * m21, m22 and the offset dx, dy.
 */
public class PathMatrix extends Matrix {
    public PathMatrix(float m11, float m12, float m21, float m22, float dx, float dy) {
        super(m11, m12, m21, m22, dx, dy);
    }
}
