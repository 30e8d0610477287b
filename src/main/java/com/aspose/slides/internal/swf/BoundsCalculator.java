/*
 * Computes an axis-aligned bounding box for a shape by visiting its paths and widening running
 * minimum and maximum coordinates with every point met: each point of a point path, and the start,
 * both control points and end of a curve.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;

/// Node visiter that allows to calculate bounding box for the whole shape
public class BoundsCalculator extends NodeVisitor {
    /**
     * All four limits start at 0, so the returned box always contains the origin, even for a shape
     * lying entirely away from it.
     */
    private float maxX, maxY;
    private float minX, minY;

    private void expandBounds(PointF2 point) {
        if (point.getX() > maxX) {
            maxX = point.getX();
        }
        if (point.getY() > maxY) {
            maxY = point.getY();
        }
        if (point.getX() < minX) {
            minX = point.getX();
        }
        if (point.getY() < minY) {
            minY = point.getY();
        }
    }

    private BoundsCalculator() {}

    /// Gets bounding box for the whole shape
    /// <returns>Bounding box.</returns>
    public static RectangleF computeBounds(TextShape shape) {
        BoundsCalculator visitor = new BoundsCalculator();
        visitor.visit(shape);
        return new RectangleF(visitor.minX, visitor.minY, visitor.maxX - visitor.minX, visitor.maxY - visitor.minY);
    }

    @Override
    public void visitNative(PointPath path) {
        for (int i = 0; i < path.getPoints().size(); i++) {
            expandBounds(path.getPoints().get_Item(i).getPoint().getPoint());
        }
    }

    @Override
    public void visitNew(CurveNode path) {
        expandBounds(path.getCurve().getStartPoint().getPoint());
        // Control points are included, so the box can be larger than the curve itself.
        expandBounds(path.getCurve().getControl1().getPoint());
        expandBounds(path.getCurve().getControl2().getPoint());
        expandBounds(path.getCurve().getEndPoint().getPoint());
    }
}
