/*
 * Builds a path as an ordered list of child segments on a ContainerNode, each a CurveNode for a
 * cubic Bézier or a PointPath for a run of points, plus a closed flag. The static factories create
 * an empty path, set the flag where needed and call one of the add methods. applyTransform and
 * copy walk the children in order, while setSegments and setBounds replace all of them.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.AffineMatrix;

public class SegmentPath extends ContainerNode {
    private boolean closed;

    public SegmentPath() {
    }

    /**
     * The closed flag is left at its default of false.
     */
    public static SegmentPath fromLine(PointF2 p1, PointF2 p2) {
        SegmentPath path = new SegmentPath();
        path.addLine(p1.copy(), p2.copy());
        return path;
    }

    public static SegmentPath fromRectangle(RectangleF rect) {
        SegmentPath path = new SegmentPath();
        path.setClosed(true);
        path.addRectangle(rect.copy());
        return path;
    }

    public static SegmentPath fromOpenPoints(PointF2[] points) {
        SegmentPath path = new SegmentPath();
        path.setClosed(false);
        path.addPoints(points);
        return path;
    }

    public static SegmentPath fromPoints(PointF2[] points, boolean closed) {
        SegmentPath path = new SegmentPath();
        path.setClosed(closed);
        path.addPolyline(points);
        return path;
    }

    public final void applyTransform(AffineMatrix matrix) {
        // Every child must be a PathElement, or the cast throws ClassCastException.
        for (int i = 0; i < this.getChildCount(); ++i) {
            PathElement el = (PathElement)this.getChild(i);
            el.applyTransform(matrix);
        }

    }

    public final void addArc(ArcPath arc) {
        // Each Bézier of the arc becomes its own CurveNode, appended in order.
        for (BezierCurve curve : arc.toCurves()) {
            this.addChild(new CurveNode(curve.copy()));
        }

    }

    public final void setClosed(boolean value)            {
        this.closed = value;
    }

    public final boolean isClosed()       {
        return this.closed;
    }

    public final void addPoints(PointF2[] points) {
        // Consecutive curves share an end point: indices 0–3 form the first curve and 3–6 the
        // second. Example: 7 points give end 4 and two curves, 6 points give one curve and drop
        // the last two, and fewer than 4 give none.
        int end = points.length - 3;

        for (int i = 0; i < end; i += 3) {
            this.addChild(new CurveNode(points[i].copy(), points[i + 1].copy(),
                    points[i + 2].copy(), points[i + 3].copy()));
        }

    }

    public final SegmentPath copy() {
        SegmentPath copy = new SegmentPath();
        // Each child is replaced by its own PathSegment copy() result, so every child must be a
        // PathSegment.
        copy.closed = this.closed;

        for (int i = 0; i < this.getChildCount(); ++i) {
            copy.addChild(((PathSegment)this.getChild(i)).copy());
        }

        return copy;
    }

    public final void addLine(PointF2 p1, PointF2 p2) {
        PointPath path = new PointPath();
        path.getPoints().addItem(p1.copy());
        path.getPoints().addItem(p2.copy());
        this.addChild(path);
    }

    public final void addRectangle(RectangleF rect) {
        PointPath path = new PointPath();
        // The four corners go top-left, top-right, bottom-right, bottom-left, and the first corner
        // is not repeated at the end.
        path.getPoints().addItem(new PointF2(rect.getLeft(), rect.getTop()));
        path.getPoints().addItem(new PointF2(rect.getRight(), rect.getTop()));
        path.getPoints().addItem(new PointF2(rect.getRight(), rect.getBottom()));
        path.getPoints().addItem(new PointF2(rect.getLeft(), rect.getBottom()));
        this.addChild(path);
    }

    public final void addPolyline(PointF2[] points) {
        this.addChild(new PointPath(points));
    }

    /** Appends a curve or point segment. */
    public final void addSegment(Node2 segment) {
        // Any Node2 is accepted, but applyTransform and copy later cast each child and need it to
        // be a PathElement and a PathSegment.
        addChild(segment);
    }

    public final void addPath(PointPath path) {
        addChild(path);
    }

    public final void addCurve(CurveNode curve) {
        addChild(curve);
    }

    public final int size() {
        return getChildCount();
    }

    /**
     * Makes the given segments the path's segments, in order. The segment nodes are shared with
     * the list they come from, not copied; a copy of the list is taken first, so passing this
     * path's own segments keeps them.
     */
    public final void setSegments(com.aspose.slides.Collections.Generic.List<Node2> segments) {
        java.util.List<Node2> items = new java.util.ArrayList<Node2>();
        for (int i = 0; i < segments.size(); i++) {
            items.add(segments.get_Item(i));
        }
        clearChildren();
        for (Node2 n : items) {
            addChild(n);
        }
    }

    /** Makes the path the closed outline of rect, its only segment. */
    public final void setBounds(RectangleF rect) {
        clearChildren();
        setClosed(true);
        addRectangle(rect.copy());
    }

    /** The live list of segments. */
    public final com.aspose.slides.Collections.Generic.List<Node2> getSegments() {
        return getChildren();
    }
}
