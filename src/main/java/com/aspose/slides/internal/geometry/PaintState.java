package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.AffineMatrix;

/**
 * A placed node as a page writer paints it: the transform concatenated before its content and
 * the shape its content is clipped to (null for none).
 */
public interface PaintState extends Placeable
{
    AffineMatrix getMatrix();

    TextShape getClipPath();
}
