/*
 * Holds a cubic Bezier curve as four points with value semantics and splits it into triangles.
 * Setters and copyTo copy coordinates into the curve's own PointF2 instances, while getters return
 * those instances, so editing a returned point changes the curve. splitIntoTriangles copies the
 * curve, and flattenInto halves it through repeated subdivide calls into pieces ordered from start
 * to end. toTriangle then turns each piece into a triangle through its start, the midpoint of its
 * two control points, and its end.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.ObjectComparer;

public class BezierCurve extends Struct {
    private PointF2 startPoint = new PointF2();
    private PointF2 controlPoint1 = new PointF2();
    private PointF2 controlPoint2 = new PointF2();
    private PointF2 endPoint = new PointF2();

    // Cubic control point two thirds of the way from an end point towards the quadratic control point.
    private static float blend(float a, float b) {
        // For example, start x 0 and quadratic control x 3 give (0 + 3 * 2) / 3 = 2; with end x 6
        // the second control point gets (6 + 6) / 3 = 4.
        return ((a) + (b) * 2) / 3f;
    }

    public BezierCurve() {
    }

    /**
     * Converts a quadratic curve to the equivalent cubic one: the end points are copied, and each
     * cubic control point comes from blend using its own end point.
     */
    public BezierCurve(PointF2 startIn, PointF2 controlIn, PointF2 endIn) {
        startIn.copyTo(startPoint);
        controlPoint1 = new PointF2(blend(startIn.getX(), controlIn.getX()),
                blend(startIn.getY(), controlIn.getY()));
        controlPoint2 = new PointF2(blend(endIn.getX(), controlIn.getX()), blend(endIn.getY(), controlIn.getY()));
        endIn.copyTo(endPoint);
    }

    private static PointF2 midpoint(PointF2 uv1, PointF2 uv2) {
        return new PointF2((uv1.getX() + uv2.getX()) / 2f, (uv1.getY() + uv2.getY()) / 2f);
    }

    /**
     * Appends pieces to curves by recursion: it always splits once, then either adds both halves
     * or recurses into each with half the count. A count of 2 or less gives 2 pieces, 4 gives 4
     * and 8 gives 8; 3 also gives 4, because 3 / 2 = 1 adds two halves per branch. The first half
     * is handled first, so pieces arrive in order along the curve.
     */
    private static void flattenInto(BezierCurve curve, int subdivisions, List<BezierCurve> curves) {
        BezierCurve[] subs = subdivide(curve.copy());
        if (subdivisions > 2) {
            int halfSubdivisions = subdivisions / 2;
            for (BezierCurve sub : subs) {
                flattenInto(sub.copy(), halfSubdivisions, curves);
            }
        } else {
            for (BezierCurve sub : subs) {
                curves.addItem(sub.copy());
            }
        }
    }

    /**
     * Vertex B is not a point on the curve but the midpoint of the piece's two control points.
     */
    private static Triangle toTriangle(BezierCurve sub) {
        Triangle triangle = new Triangle();
        triangle.setVertexA(sub.getStartPoint().copy());
        triangle.setVertexB(midpoint(sub.getControlPoint1().copy(), sub.getControlPoint2().copy()).copy());
        triangle.setVertexC(sub.getEndPoint().copy());
        return triangle;
    }

    private static Triangle[] toTriangles(BezierCurve curve) {
        List<BezierCurve> subs = new List<BezierCurve>();
        // A count of 4 always yields four pieces, so splitIntoTriangles returns four triangles.
        flattenInto(curve.copy(), 4, subs);
        // The created array is filled with instances that the loop copies into.
        Triangle[] triangles = (Triangle[]) Array.toJavaArray(
                Array.createInstance(TypeUtils.typeOf(Triangle.class), subs.size()));
        for (int i = 0; i < subs.size(); i++) {
            toTriangle(subs.get_Item(i).copy()).copyTo(triangles[i]);
        }
        return triangles;
    }

    /**
     * Splits the curve at its halfway parameter by repeated midpoints. The first half runs start,
     * uv1, uv4, uv6 and the second runs uv6, uv5, uv3, end, so the halves share uv6. With x values
     * 0, 2, 4, 6 the steps give uv1 1, uv2 3, uv3 5, uv4 2, uv5 4 and uv6 3, so the halves are 0,
     * 1, 2, 3 and 3, 4, 5, 6.
     */
    private static BezierCurve[] subdivide(BezierCurve curve) {
        BezierCurve[] cv = new BezierCurve[2];
        PointF2 uv1 = midpoint(curve.getStartPoint().copy(), curve.getControlPoint1().copy()).copy();
        PointF2 uv2 = midpoint(curve.getControlPoint1().copy(), curve.getControlPoint2().copy()).copy();
        PointF2 uv3 = midpoint(curve.getControlPoint2().copy(), curve.getEndPoint().copy()).copy();
        PointF2 uv4 = midpoint(uv1, uv2).copy();
        PointF2 uv5 = midpoint(uv2, uv3).copy();
        PointF2 uv6 = midpoint(uv4, uv5).copy();
        cv[0] = new BezierCurve();
        cv[0].setStartPoint(curve.getStartPoint().copy());
        cv[0].setControlPoint1(uv1);
        cv[0].setControlPoint2(uv4);
        cv[0].setEndPoint(uv6);
        cv[1] = new BezierCurve();
        cv[1].setStartPoint(uv6);
        cv[1].setControlPoint1(uv5);
        cv[1].setControlPoint2(uv3);
        cv[1].setEndPoint(curve.getEndPoint().copy());
        return cv;
    }

    /**
     * Compares the four points pair by pair with ObjectComparer.areEqual, and equals calls it only
     * after the null, same-reference and type checks.
     */
    private boolean pointsEqual(BezierCurve curve) {
        return ObjectComparer.areEqual(curve.startPoint, startPoint)
                && ObjectComparer.areEqual(curve.controlPoint1, controlPoint1)
                && ObjectComparer.areEqual(curve.controlPoint2, controlPoint2)
                && ObjectComparer.areEqual(curve.endPoint, endPoint);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((BezierCurve) target);
    }

    @Override
    public Object clone() {
        return copy();
    }

    public final PointF2 getStartPoint() {
        return startPoint;
    }

    /**
     * Writes into the target's existing point instances, so the target keeps its own PointF2
     * objects.
     */
    public void copyTo(BezierCurve curve) {
        startPoint.copyTo(curve.startPoint);
        controlPoint1.copyTo(curve.controlPoint1);
        controlPoint2.copyTo(curve.controlPoint2);
        endPoint.copyTo(curve.endPoint);
    }

    public final void setStartPoint(PointF2 value) {
        value.copyTo(startPoint);
    }

    @Override
    public boolean equals(Object that) {
        if (ObjectComparer.referenceEquals(null, that)) {
            return false;
        }
        if (ObjectComparer.referenceEquals(this, that)) {
            return true;
        }
        if (!(that instanceof BezierCurve)) {
            return false;
        }
        return pointsEqual((BezierCurve) that);
    }

    public final PointF2 getControlPoint2() {
        return controlPoint2;
    }

    public final void setControlPoint2(PointF2 value) {
        value.copyTo(controlPoint2);
    }

    public final PointF2 getControlPoint1() {
        return controlPoint1;
    }

    public final void setControlPoint1(PointF2 value) {
        value.copyTo(controlPoint1);
    }

    public final PointF2 getEndPoint() {
        return endPoint;
    }

    public final void setEndPoint(PointF2 value) {
        value.copyTo(endPoint);
    }

    public final Triangle[] splitIntoTriangles() {
        return toTriangles(copy());
    }

    public BezierCurve copy() {
        BezierCurve res_ = new BezierCurve();
        copyTo(res_);
        return res_;
    }

    /**
     * getStart, getControl1, getControl2 and getEnd return the same live point instances as the
     * longer-named getters.
     */
    public final PointF2 getStart() {
        return startPoint;
    }

    public final PointF2 getControl1() {
        return controlPoint1;
    }

    public final PointF2 getControl2() {
        return controlPoint2;
    }

    public final PointF2 getEnd() {
        return endPoint;
    }

    /** The end point, where a following segment continues. */
    public final PointF2 getLastPoint() {
        return endPoint;
    }

    /** Sets the start point from the given one (its values are copied in). */
    public final void copyStartTo(PointF2 value) {
        setStartPoint(value);
    }

    /**
     * Copies the given point's values into this curve's end point through setEndPoint; the two
     * methods below do the same for the control points.
     */
    public final void copyEndPointTo(PointF2 value) {
        setEndPoint(value);
    }

    public final void copyControlPoint1To(PointF2 value) {
        setControlPoint1(value);
    }

    public final void copyControlPoint2To(PointF2 value) {
        setControlPoint2(value);
    }
}
