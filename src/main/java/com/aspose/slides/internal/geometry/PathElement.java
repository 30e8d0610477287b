package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.AffineMatrix;

/**
 * A piece of a segment path whose points can be transformed in place.
 */
public interface PathElement
{
    void transform(AffineMatrix matrix);

    default void applyTransform(AffineMatrix matrix)
    {
        transform(matrix);
    }
}
