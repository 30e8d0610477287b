/*
 * Wraps a Bezier curve and a fill mode as a path node that an affine matrix can transform and that
 * can be deep-copied. Constructors copy their input into the node's curve, so later changes to the
 * caller's objects do not reach the node. The three-point form goes through the quadratic-to-cubic
 * BezierCurve constructor.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.text.FillMode;
import com.aspose.slides.ms.System.Array;

public class CurveNode extends Node2 implements PathSegment, PathElement {
    private BezierCurve curve = new BezierCurve();
    private FillMode fillMode = FillMode.Default;

    public CurveNode() {
    }

    public CurveNode(BezierCurve value) {
        value.copyTo(curve);
    }

    public CurveNode(BezierCurve value, FillMode fillModeIn) {
        this(value.copy());
        fillMode = fillModeIn;
    }

    /**
     * Only the constructor taking a BezierCurve and a FillMode sets the fill mode; this
     * constructor and the next keep the default.
     */
    public CurveNode(PointF2 startPoint, PointF2 controlPoint, PointF2 endPoint) {
        curve = new BezierCurve(startPoint.copy(), controlPoint.copy(), endPoint.copy());
    }

    public CurveNode(PointF2 startPoint, PointF2 controlPoint1, PointF2 controlPoint2, PointF2 endPoint) {
        curve = new BezierCurve();
        curve.setStartPoint(startPoint.copy());
        curve.setControlPoint1(controlPoint1.copy());
        curve.setControlPoint2(controlPoint2.copy());
        curve.setEndPoint(endPoint.copy());
    }

    /**
     * Returns the node's own curve, so changing its points changes the node, whereas setCurve
     * copies values in.
     */
    public final BezierCurve getCurve() {
        return curve;
    }

    /**
     * Copies the four points into an array in start, control 1, control 2, end order, lets the
     * matrix transform them, then writes them back in the same order.
     */
    @Override
    public final void transform(AffineMatrix matrix) {
        // The created array is filled with instances that the points are copied into.
        PointF2[] array = (PointF2[]) Array.toJavaArray(
                Array.createInstance(TypeUtils.typeOf(PointF2.class), 4));
        curve.getStartPoint().copyTo(array[0]);
        curve.getControlPoint1().copyTo(array[1]);
        curve.getControlPoint2().copyTo(array[2]);
        curve.getEndPoint().copyTo(array[3]);

        matrix.transformPoints(array);
        curve.setStartPoint(array[0].copy());
        curve.setControlPoint1(array[1].copy());
        curve.setControlPoint2(array[2].copy());
        curve.setEndPoint(array[3].copy());
    }

    public final void setCurve(BezierCurve value) {
        value.copyTo(curve);
    }

    /**
     * Builds a separate curve from fresh points and keeps the fill mode, so the copy shares no
     * point instances with this node. The name and parent are not carried over.
     */
    @Override
    public final Node2 copy() {
        BezierCurve curveIn = new BezierCurve();
        curveIn.setStartPoint(new PointF2(curve.getStartPoint().getX(), curve.getStartPoint().getY()));
        curveIn.setEndPoint(new PointF2(curve.getEndPoint().getX(), curve.getEndPoint().getY()));
        curveIn.setControlPoint1(
                new PointF2(curve.getControlPoint1().getX(), curve.getControlPoint1().getY()));
        curveIn.setControlPoint2(
                new PointF2(curve.getControlPoint2().getX(), curve.getControlPoint2().getY()));

        CurveNode res = new CurveNode(curveIn.copy(), fillMode);
        curveIn.copyTo(res.curve);
        return res;
    }

    /** Same as getCurve. */
    public final BezierCurve getBezier() {
        return getCurve();
    }
}
