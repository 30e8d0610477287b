package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * Fits a path into a rectangle: scales and moves its points so that its bounds fill the
 * rectangle. A path with no extent along one direction (a straight horizontal or vertical line)
 * keeps scale 1 there and is only moved.
 */
final class GeometryFit
{
    private GeometryFit()
    {
    }

    static void fitTo(LineGeometry geometry, RectangleF rect)
    {
        RectangleF bounds = geometry.getBounds();
        float sx = bounds.getWidth() != 0 ? rect.getWidth() / bounds.getWidth() : 1;
        float sy = bounds.getHeight() != 0 ? rect.getHeight() / bounds.getHeight() : 1;
        geometry.transform(new Matrix(sx, 0, 0, sy, rect.getX() - bounds.getX() * sx, rect.getY() - bounds.getY() * sy));
    }
}
