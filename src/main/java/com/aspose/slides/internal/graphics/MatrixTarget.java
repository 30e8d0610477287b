package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * A canvas whose content is placed through a transform that a renderer may replace, e.g. to
 * scale a texture to the surface size.
 */
public interface MatrixTarget
{
    void setMatrix(Matrix matrix);
}
