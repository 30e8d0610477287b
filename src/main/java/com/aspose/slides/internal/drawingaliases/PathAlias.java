package com.aspose.slides.internal.drawingaliases;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * The graphics path under the name some callers use; see {@link LineGeometry}. addLineSegment adds
 * a line segment, transformPath transforms the path's points by a matrix.
 */
public class PathAlias extends LineGeometry {
    public PathAlias() {
        super();
    }

    private PathAlias(PointF2[] pts, byte[] pointTypes, int fillMode) {
        super(pts, pointTypes, fillMode);
    }

    public void addLineSegment(float x1, float y1, float x2, float y2) {
        addLine(x1, y1, x2, y2);
    }

    public void transformPath(Matrix matrix) {
        transform(matrix);
    }

    @Override
    public PathAlias deepClone() {
        PathAlias copy = new PathAlias(getPathPoints(), getPathTypes(), getFillMode());
        copyFigureStateTo(copy);
        return copy;
    }
}
