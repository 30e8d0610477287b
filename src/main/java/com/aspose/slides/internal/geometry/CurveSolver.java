/*
 * Computes the tight axis-aligned bounding rectangle of a cubic Bézier curve. computeBounds clears
 * rootCount, and solveExtrema sets the derivative of each axis to zero. solveQuadratic stores in
 * roots each parameter t in [0, 1] where that derivative vanishes. sampleCurve evaluates the curve
 * at those t and at both endpoints, and boundsOf takes the minimum and maximum of the sampled
 * points. The roots array and rootCount carry state between these steps, so one call must finish
 * before the next starts on the same instance.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

public class CurveSolver {
    private int rootCount;
    /**
     * Each of the two axes yields at most two roots, so four slots always suffice.
     */
    private double[] roots = new double[4];

    private static double firstDerivCoeff(double a, double b) {
        return 3.0D * b - 3.0D * a;
    }

    private static double secondDerivCoeff(double a, double b, double c) {
        return 6.0D * c - 12.0D * b + 6.0D * a;
    }

    /**
     * Together with firstDerivCoeff and secondDerivCoeff, this gives the coefficients A, B and C
     * of the curve's derivative A t² + B t + C along one axis. Example: a=0, b=1, c=1, d=0 gives
     * A=0, B=−6 and C=3, so the single root is −3/−6 = 0.5.
     */
    private static double cubicCoeff(double a, double b, double c, double d) {
        return 3.0D * d - 9.0D * c + 9.0D * b - 3.0D * a;
    }

    /**
     * This is the Bézier in power-basis form, so t=0 yields a and t=1 yields d. With the example
     * values at t=0.5 the sum is −0.75 + 1.5 = 0.75, the extreme, so that axis spans [0, 0.75].
     */
    private static double evalCubic(double a, double b, double c, double d, double t) {
        double c3 = 3.0D * c;
        double b3 = 3.0D * b;
        double a3 = 3.0D * a;
        return (d - c3 + b3 - a) * MathUtil.pow(t, 3.0D)
                + (c3 - 6.0D * b + a3) * MathUtil.pow(t, 2.0D)
                + (b3 - a3) * t + a;
    }

    private static double quadraticRoot(double a, double b, double c, boolean add) {
        return (-b + MathUtil.sqrt(discriminant(a, b, c)) * (add ? 1.0D : -1.0D)) / (2.0D * a);
    }

    private static RectangleF boundsOf(List<PointF2> points) {
        Iterator it = points.iterator();
        // The bounds start at the extreme float values so the first point sets all four. The list
        // always holds both endpoints, so the width and height are never negative.
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -3.4028235E+38F;
        float maxY = -3.4028235E+38F;

        try {
            while (it.hasNext()) {
                PointF2 p = (PointF2) it.next();
                minX = MathUtil.min(p.getX(), minX);
                minY = MathUtil.min(p.getY(), minY);
                maxX = MathUtil.max(p.getX(), maxX);
                maxY = MathUtil.max(p.getY(), maxY);
            }
        } finally {
            if (TypeChecker.isInstance(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }

        }

        return new RectangleF(minX, minY, maxX - minX, maxY - minY);
    }

    private void addRoot(double r) {
        // Only parameters inside [0, 1] lie on the segment; all others are dropped.
        if (!(0.0D > r) && !(1.0D < r)) {
            this.roots[this.rootCount] = r;
            ++this.rootCount;
        }
    }

    private List<PointF2> sampleCurve(PointF2 p1, PointF2 p2, PointF2 p3, PointF2 p4) {
        List<PointF2> p = new List<>();
        p.addItem(p1.copy());
        p.addItem(p4.copy());

        for (int i = 0; i < this.rootCount; ++i) {
            double t = this.roots[i];
            double x = evalCubic(p1.getX(), p2.getX(), p3.getX(),
                    p4.getX(), t);
            double y = evalCubic(p1.getY(), p2.getY(), p3.getY(),
                    p4.getY(), t);
            p.addItem((new PointF2((float) x, (float) y)).copy());
        }

        return p;
    }

    private void solveQuadratic(double a, double b, double c) {
        double disc = discriminant(a, b, c);
        boolean allowEqual;
        if (disc < 0.0D) {
            return;
        }
        else if (a == 0.0D) {
            if (b != 0.0D) {
                this.addRoot(-c / b);
            }

            return;
        } else {
            allowEqual = true;

            // A zero discriminant adds its single double root once instead of twice.
            if (disc != 0.0D) {
                this.addRoot(quadraticRoot(a, b, c, allowEqual));
                allowEqual = false;
            }

            this.addRoot(quadraticRoot(a, b, c, allowEqual));
        }
    }

    private static double discriminant(double a, double b, double c) {
        return MathUtil.pow(b, 2.0D) - 4.0D * a * c;
    }

    private void solveExtrema(PointF2 p1, PointF2 p2, PointF2 p3, PointF2 p4) {
        double aX = cubicCoeff(p1.getX(), p2.getX(), p3.getX(),
                p4.getX());
        double bX = secondDerivCoeff(p1.getX(), p2.getX(), p3.getX());
        double cX = firstDerivCoeff(p1.getX(), p2.getX());
        double aY = cubicCoeff(p1.getY(), p2.getY(), p3.getY(),
                p4.getY());
        double bY = secondDerivCoeff(p1.getY(), p2.getY(), p3.getY());
        double cY = firstDerivCoeff(p1.getY(), p2.getY());
        this.solveQuadratic(aX, bX, cX);
        this.solveQuadratic(aY, bY, cY);
    }

    public final RectangleF getBounds(CurveNode curveNode) {
        if (curveNode == null) {
            return RectangleF.EMPTY;
        } else {
            BezierCurve c = curveNode.getCurve().copy();
            return this.computeBounds(c.getStartPoint().copy(), c.getControlPoint1().copy(),
                    c.getControlPoint2().copy(), c.getEndPoint().copy());
        }
    }

    public final RectangleF computeBounds(PointF2 p1, PointF2 p2, PointF2 p3, PointF2 p4) {
        // A curve collapsed to one point yields a zero-size rectangle at that point without
        // solving anything.
        if (PointF2.areEqual(p1, p2) && PointF2.areEqual(p1, p3) && PointF2.areEqual(p1, p4)) {
            return new RectangleF(p1.copy(), SizeF.EMPTY.copy());
        } else {
            this.rootCount = 0;
            this.solveExtrema(p1.copy(), p2.copy(), p3.copy(), p4.copy());
            return boundsOf(this.sampleCurve(p1.copy(), p2.copy(), p3.copy(), p4.copy()));
        }
    }
}
