/*
 * Describes an elliptical arc by its bounding box and its start and sweep angles in degrees, and
 * turns it into cubic Bézier curves. toCurves cuts the sweep into pieces of at most 45 degrees.
 * makeCurve builds each piece with pointAt and projectAngle, which map an angle onto the ellipse
 * inscribed in the box. halfSize and center are worked out again from origin and size on every
 * call, so nothing is cached.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.math.AngleUtil;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.MathUtil;

public class ArcPath {
    private PointF2 origin = PointF2.Empty.copy();
    private SizeF size = SizeF.Empty.copy();
    private double startAngle;
    private double sweepAngle;

    public ArcPath() {
    }

    /**
     * A whole ellipse: it starts at 0 degrees and sweeps a full 360.
     */
    public ArcPath(RectangleF bounds) {
        this(bounds.copy(), 0.0, 360.0);
    }

    public ArcPath(RectangleF bounds, double start, double sweep) {
        bounds.getLocation().copyTo(origin);
        bounds.getSize().copyTo(size);
        startAngle = start;
        sweepAngle = sweep;
    }

    /**
     * The angles arrive in degrees. projectAngle gives the ellipse angle of both ends. The handle
     * length then uses sin(d)·(√(4+3·tan²(d/2))−1)/3 for the span d between them, which for a
     * 45-degree piece of a circle is about 0.265 of the radius.
     */
    private BezierCurve makeCurve(double start, double sweep) {
        double startRad = AngleUtil.toRadians(start);
        double sweepRad = AngleUtil.toRadians(sweep);
        double startProj = projectAngle(startRad);
        double endRad = sweepRad + startRad;
        double endProj = projectAngle(endRad);
        double projRange = endProj - startProj;
        double length = MathUtil.sin(projRange) * (MathUtil.sqrt(MathUtil.pow(MathUtil.tan(projRange / 2.0), 2.0) * 3.0 + 4.0) - 1.0) / 3.0;
        BezierCurve result = new BezierCurve();
        result.copyStartTo(pointAt(startRad).copy());
        result.copyEndPointTo(pointAt(endRad).copy());
        // Each handle runs along the tangent at its end point, (−rx·sin t, ry·cos t), scaled by
        // the handle length: forward from the start and backward from the end.
        result.copyControlPoint1To(new PointF2((float) (result.getStartPoint().getX() - halfSize().getWidth() * length * MathUtil.sin(startProj)), (float) (result.getStartPoint().getY() + halfSize().getHeight() * length * MathUtil.cos(startProj))));
        result.copyControlPoint2To(new PointF2((float) (result.getEndPoint().getX() + halfSize().getWidth() * length * MathUtil.sin(endProj)), (float) (result.getEndPoint().getY() - length * halfSize().getHeight() * MathUtil.cos(endProj))));
        return result;
    }

    private PointF2 pointAt(double angle) {
        double projected = projectAngle(angle);
        return new PointF2((float) (center().getX() + halfSize().getWidth() * MathUtil.cos(projected)), (float) (center().getY() + halfSize().getHeight() * MathUtil.sin(projected)));
    }

    /**
     * Turns a polar angle into the ellipse's parametric angle with atan2(sin a/ry, cos a/rx); on a
     * circle it returns the angle itself, folded into −π..π.
     */
    private double projectAngle(double angle) {
        return MathUtil.atan2((1.0 / halfSize().getHeight()) * MathUtil.sin(angle), (1.0 / halfSize().getWidth()) * MathUtil.cos(angle));
    }

    public final SizeF halfSize() {
        return new SizeF(getSize().getWidth() / 2.0f, getSize().getHeight() / 2.0f);
    }

    public final PointF2 center() {
        return new PointF2(getOrigin().getX() + halfSize().getWidth(), getOrigin().getY() + halfSize().getHeight());
    }

    public final PointF2 startPoint() {
        return pointAt(AngleUtil.toRadians(getStartAngle()));
    }

    public final PointF2 getOrigin() {
        return origin;
    }

    public final BezierCurve[] toCurves() {
        // Example: a sweep of 100 gives 2 whole 45-degree pieces, and the remainder of 10 adds a
        // third, so the pieces are 45, 45 and 10; a sweep of 0 gives an empty array. The count is
        // capped at eight, so at most 360 degrees become curves.
        int MaxCurveSpan = 45;
        // 14: type code of the converted value (double)
        int segmentCount = TypeChecker.toInt(MathUtil.abs(getSweepAngle()) / MaxCurveSpan, 14);
        double maxCount = 8.0;
        int curveCount = (getSweepAngle() % MaxCurveSpan != 0.0d) ? segmentCount + 1 : segmentCount;
        curveCount = MathUtil.min(curveCount, TypeChecker.toInt(maxCount, 14));
        BezierCurve[] result = (BezierCurve[]) ArrayHelper.toJava(ArrayHelper.createInstance(TypeChecker.typeOf(BezierCurve.class), curveCount));
        double currentStart = getStartAngle();
        double sign = MathUtil.signum(getSweepAngle());
        for (int i = 0; i < curveCount; i++) {
            // Each piece takes what is left of the sweep, up to 45 degrees, carrying the sweep's
            // sign, so a negative sweep runs backwards.
            double sweep = MathUtil.min(MaxCurveSpan, MathUtil.abs(getStartAngle() + getSweepAngle() - currentStart)) * sign;
            result[i] = makeCurve(currentStart, sweep);
            currentStart += sweep;
        }
        return result;
    }

    public final SizeF getSize() {
        return size;
    }

    public final double getStartAngle() {
        return startAngle;
    }

    public final double getSweepAngle() {
        return sweepAngle;
    }

    /** Same as center. */
    public final PointF2 getCenter() {
        return center();
    }
}
