/*
 * Static 2D helpers over PointF2 and RectangleF with no shared state. They cover placing a point
 * on a circle from a degree angle, simple point arithmetic, pushing a rectangle back inside
 * bounds, bounding boxes, running min/max, segment–circle tests and sampling a smoothed cubic
 * Bézier. adjustToBounds and transformPoint find the shift with computeOverlap and apply it with
 * offsetPoint. bezierCurvePoints derives control points with the private point arithmetic and
 * evaluates cubicBezierPoint at eleven steps. Multi-value results come back through one-element
 * float arrays.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;

class CurveGeometry {

    /**
     * Converts degrees to radians reduced modulo 2π (Java's % keeps the sign, so -90 stays -π/2)
     * and returns center plus radius·(cos, sin); angle 450, radius 10, center (5,5) reduces to 90
     * degrees and gives about (5,15).
     */
    public static PointF2 polarPoint(double angle, double radius, PointF2 center) {
        double radians = angle * (3.141592653589793d / 180.0d) % 6.283185307179586d;
        return new PointF2(
                (float) (center.getX() + (radius * com.aspose.slides.ms.System.MathUtil.cos(radians))),
                (float) (center.getY() + (radius * com.aspose.slides.ms.System.MathUtil.sin(radians))));
    }

    private static PointF2 scalePoint(PointF2 point, float f) {
        return new PointF2(point.getX() * f, point.getY() * f);
    }

    /**
     * Returns the same instance when both offsets are zero and a new point otherwise, so callers
     * must not count on getting a separate object.
     */
    public static PointF2 offsetPoint(PointF2 point, float f, float f2) {
        return (f == 0.0f && f2 == 0.0f)
                ? point
                : new PointF2(point.getX() + f, point.getY() + f2);
    }

    /**
     * Treats the point as the top-left corner of an f by f2 rectangle and returns that corner
     * moved just enough for the rectangle to lie inside bounds.
     */
    public static PointF2 transformPoint(PointF2 point, float f, float f2, RectangleF bounds) {
        return adjustToBounds(
                new RectangleF(point.getX(), point.getY(), f, f2), bounds.copy());
    }

    private static PointF2 addPoints(PointF2 first, PointF2 second) {
        return new PointF2(
                first.getX() + second.getX(),
                first.getY() + second.getY());
    }

    /**
     * Bernstein form (1-t)^3·p0 + 3t(1-t)^2·p1 + 3t^2(1-t)·p2 + t^3·p3 with t = f: t = 0 yields p0
     * exactly, t = 1 yields p3, and t = 0.5 weights the points 1/8, 3/8, 3/8, 1/8.
     */
    private static PointF2 cubicBezierPoint(PointF2 p0, PointF2 p1, PointF2 p2, PointF2 p3, float f) {
        float f2 = 1.0f - f;
        float inverseCube = (float) com.aspose.slides.ms.System.MathUtil.pow(f2, 3.0d);
        float cube = (float) com.aspose.slides.ms.System.MathUtil.pow(f, 3.0d);
        return new PointF2(
                (p0.getX() * inverseCube) + (3.0f * f * f2 * f2 * p1.getX()) + (3.0f * f * f * f2 * p2.getX()) + (p3.getX() * cube),
                (inverseCube * p0.getY()) + (3.0f * f * f2 * f2 * p1.getY()) + (3.0f * f * f * f2 * p2.getY()) + (cube * p3.getY()));
    }

    // Moves the rectangle's location back inside the bounds when it sticks out.
    public static PointF2 adjustToBounds(RectangleF rect, RectangleF bounds) {
        PointF2 location = new PointF2(rect.getX(), rect.getY());
        float[] offsetX = {0.0f};
        float[] offsetY = {0.0f};
        boolean computeOverlap = computeOverlap(bounds.copy(), rect.copy(), offsetX, offsetY);
        float f = offsetX[0];
        float f2 = offsetY[0];
        return computeOverlap ? offsetPoint(location.copy(), f, f2) : location;
    }

    /**
     * Empty input gives RectangleF.EMPTY and a single rectangle is returned as is; otherwise the
     * smallest left/top and largest right/bottom win, so (0,0,10,10) and (5,5,10,10) give
     * (0,0,15,15).
     */
    public static RectangleF unionRects(RectangleF[] rects) {
        if (rects.length == 0) {
            return RectangleF.EMPTY;
        }
        if (rects.length == 1) {
            return rects[0];
        }
        RectangleF first = rects[0].copy();
        float left = first.getLeft();
        float right = first.getRight();
        float top = first.getTop();
        float bottom = first.getBottom();
        for (int i = 1; i < rects.length; i++) {
            RectangleF rect = rects[i].copy();
            left = com.aspose.slides.ms.System.MathUtil.min(rect.getLeft(), left);
            right = com.aspose.slides.ms.System.MathUtil.max(rect.getRight(), right);
            top = com.aspose.slides.ms.System.MathUtil.min(rect.getTop(), top);
            bottom = com.aspose.slides.ms.System.MathUtil.max(rect.getBottom(), bottom);
        }
        return new RectangleF(left, top, right - left, bottom - top);
    }

    /**
     * Only compares against the arrays' current contents, so the caller must seed them, for
     * instance with the first point.
     */
    public static void accumulateBounds(PointF2 point, float[] minX, float[] minY, float[] maxX, float[] maxY) {
        minX[0] = com.aspose.slides.ms.System.MathUtil.min(minX[0], point.getX());
        maxX[0] = com.aspose.slides.ms.System.MathUtil.max(maxX[0], point.getX());
        minY[0] = com.aspose.slides.ms.System.MathUtil.min(minY[0], point.getY());
        maxY[0] = com.aspose.slides.ms.System.MathUtil.max(maxY[0], point.getY());
    }

    /**
     * Solves |start + t·(end - start) - center|² = d² as a·t² + b·t + c = 0 and is true only when
     * a root lies in [0,1], so a segment wholly inside the circle gives false. Example: start
     * (0,0), end (10,0), center (5,0), d = 2 give a = 100, b = -100, c = 21 and roots 0.3 and 0.7,
     * so true.
     */
    public static boolean lineIntersectsCircle(PointF2 start, PointF2 end, PointF2 center, double d) {
        DoubleVector2 doubleVector2 = new DoubleVector2(end.getX() - start.getX(), end.getY() - start.getY());
        DoubleVector2 doubleVector22 = new DoubleVector2(start.getX() - center.getX(), start.getY() - center.getY());
        double dot = doubleVector2.dot(doubleVector2.copy());
        double dot2 = doubleVector22.dot(doubleVector2.copy()) * 2.0d;
        double dot3 = (dot2 * dot2) - (4.0d * dot * (doubleVector22.dot(doubleVector22.copy()) - (d * d)));
        if (dot3 < 0.0d) {
            return false;
        }
        double root = com.aspose.slides.ms.System.MathUtil.sqrt(dot3);
        double d2 = -dot2;
        // For a zero-length segment a and the discriminant are both zero, both roots become NaN
        // and every range test fails, giving false.
        double d3 = dot * 2.0d;
        double d4 = (d2 - root) / d3;
        double d5 = (d2 + root) / d3;
        return (d4 >= 0.0d && d4 <= 1.0d) || (d5 >= 0.0d && d5 <= 1.0d);
    }

    /**
     * Example: bounds (0,0,100,100) and rect (90,-5,20,10) give x shift 100 - 110 = -10 and y
     * shift 0 - (-5) = 5, so adjustToBounds moves the location to (80,0).
     */
    public static boolean computeOverlap(RectangleF bounds, RectangleF rect, float[] offsetX, float[] offsetY) {
        boolean z = false;
        offsetY[0] = 0.0f;
        offsetX[0] = 0.0f;
        float left = bounds.getLeft() - rect.getLeft();
        if (left > 0.0f) {
            offsetX[0] = left;
        }
        // Checked after the left edge, so when rect overflows both sides the right-edge shift
        // wins; the bottom check likewise overrides the top.
        float right = bounds.getRight() - rect.getRight();
        if (right < 0.0f) {
            offsetX[0] = right;
        }
        float top = bounds.getTop() - rect.getTop();
        if (top > 0.0f) {
            offsetY[0] = top;
        }
        float bottom = bounds.getBottom() - rect.getBottom();
        if (bottom < 0.0f) {
            offsetY[0] = bottom;
        }
        if (offsetX[0] != 0.0f || offsetY[0] != 0.0f) {
            z = true;
        }
        return z;
    }

    // Samples 11 points of a smoothed cubic segment from start to end, with control points taken from the neighbours.
    public static PointF2[] bezierCurvePoints(PointF2 previous, PointF2 start, PointF2 end, PointF2 next) {
        // distance is the segment length; distance2 (previous to end) and distance3 (start to
        // next) are the chords giving the tangent directions at start and end.
        double distance = distance(start.copy(), end.copy());
        double distance2 = distance(previous.copy(), end.copy());
        double distance3 = distance(start.copy(), next.copy());
        PointF2 startPoint = start.copy();
        PointF2 control1 = new PointF2();
        PointF2 control2 = new PointF2();
        PointF2 endPoint = new PointF2();
        // Half the segment length d1 caps every control arm; a sixth of each chord is the uncapped
        // arm.
        double d = distance2 / 6.0d;
        double d1 = distance / 2.0d;
        PointF2 secondControl;
        // Example: previous (0,0), start (10,0), end (20,0), next (30,0) give chords of 20 and
        // arms of 3.33, below the cap of 5, so the controls land at (13.33,0) and (16.67,0).
        if (d < d1 && distance3 / 6.0d < d1) {
            // a sixth of the step from the point before to the point after (its length d, below
            // half the segment as tested), a third of the segment at an end (no point before)
            float f = PointF2.areEqual(previous, start) ? 0.33333334F : 0.16666667F;
            addPoints(start.copy(), scalePoint(subtractPoints(end.copy(), previous.copy()).copy(), f).copy()).copyTo(control1);
            float f1 = !PointF2.areEqual(end, next) ? 0.16666667F : 0.33333334F;
            secondControl = addPoints(end.copy(), scalePoint(subtractPoints(start.copy(), next.copy()).copy(), f1).copy());
        } else {
            PointF2 base;
            PointF2 offset;
            // Both arms would reach the cap, so each chord is scaled to length d1; a zero chord
            // gives factor 0, putting that control point on its endpoint instead of dividing by
            // zero.
            if (d >= d1 && distance3 / 6.0d >= d1) {
                addPoints(start.copy(),
                        scalePoint(subtractPoints(end.copy(), previous.copy()).copy(),
                        distance2 == 0.0d ? 0.0f : (float) (d1 / distance2)).copy()).copyTo(control1);
                base = end.copy();
                offset = scalePoint(subtractPoints(start.copy(), next.copy()).copy(),
                        distance3 == 0.0d ? 0.0f : (float) (d1 / distance3));
                secondControl = addPoints(base, offset.copy());
            } else {
                PointF2 startCopy = start.copy();
                PointF2 direction = subtractPoints(end.copy(), previous.copy()).copy();
                // Only the start arm exceeds the cap: it gets length d1, and the end arm's factor
                // reduces to d1/distance2, length d1·distance3/distance2, shorter than d1 since
                // distance3 < 6·d1 ≤ distance2.
                if (d >= d1) {
                    addPoints(startCopy, scalePoint(direction, distance2 == 0.0d ? 0.0f : (float) (d1 / distance2)).copy())
                            .copyTo(control1);
                    secondControl = addPoints(end.copy(),
                            scalePoint(subtractPoints(start.copy(), next.copy()).copy(),
                            distance3 != 0.0d && distance2 != 0.0d ? (float) (d1 / distance3 * (distance3 / distance2)) : 0.0f)
                            .copy());
                } else {
                    // Only the end arm exceeds the cap: the start arm gets length
                    // d1·distance2/distance3 and the end arm is capped at d1.
                    addPoints(startCopy,
                            scalePoint(direction,
                            distance2 != 0.0d && distance3 != 0.0d ? (float) (d1 / distance2 * (distance2 / distance3)) : 0.0f)
                            .copy()).copyTo(control1);
                    base = end.copy();
                    offset = scalePoint(subtractPoints(start.copy(), next.copy()).copy(),
                            distance3 == 0.0d ? 0.0f : (float) (d1 / distance3));
                    secondControl = addPoints(base, offset.copy());
                }
            }
        }
        secondControl.copyTo(control2);
        end.copyTo(endPoint);
        // Samples at t = 0, 0.1, …, 1.0, so the first point equals start and the last equals end.
        PointF2[] points = new PointF2[11];
        for (int i = 0; i <= 10; i++) {
            points[i] = new PointF2();
            cubicBezierPoint(startPoint.copy(), control1.copy(), control2.copy(), endPoint.copy(), i / 10.0f).copyTo(points[i]);
        }
        return points;
    }

    private static double distance(PointF2 first, PointF2 second) {
        return com.aspose.slides.ms.System.MathUtil.sqrt(com.aspose.slides.ms.System.MathUtil.pow(first.getX() - second.getX(), 2.0d) + com.aspose.slides.ms.System.MathUtil.pow(first.getY() - second.getY(), 2.0d));
    }

    private static PointF2 subtractPoints(PointF2 first, PointF2 second) {
        return new PointF2(first.getX() - second.getX(), first.getY() - second.getY());
    }
}
