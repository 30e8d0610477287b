package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.AffineMatrix;

/**
 * A drawable shape of the geometry tree: its paint transform and the shape that follows it.
 */
public interface ShapeNode
{
    AffineMatrix getPaint();

    TextShape getNextShape();
}
