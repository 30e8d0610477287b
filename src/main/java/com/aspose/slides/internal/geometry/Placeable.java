package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.AffineMatrix;

/**
 * A node placed by a transform (its paragraph matrix) relative to an origin shape.
 */
public interface Placeable
{
    AffineMatrix getParagraph();

    TextShape getOrigin();
}
