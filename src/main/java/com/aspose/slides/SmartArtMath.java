package com.aspose.slides;

import com.aspose.slides.internal.util.CommonUtils;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Numeric helpers of the SmartArt layout algorithms: tolerant comparison, distances, crossings of
 * edges and rays, and the ellipse tests that RadialLayout uses for round shapes.
 */
final class SmartArtMath {
    /** Steps of the bisection in distanceToEllipse; each halves the interval of the root. */
    private static final int ELLIPSE_ROOT_STEPS = 150;

    private SmartArtMath() {
    }

    /**
     * True when the two values differ only by rounding (less than 1e-4, relative for large
     * values), the same tolerance LayoutAlgorithm.isBelowOne leaves below 1.
     */
    static boolean areClose(double a, double b) {
        return CommonUtils.nearlyEquals(a, b);
    }

    /**
     * Whether the constraint type places an edge or the centre of a node (l, t, r, b, ctrX, ctrY)
     * rather than giving a size, a margin, a spacing or an offset. The layout code numbers the
     * constraint types of the file format (ECMA-376 Part 1, ST_ConstraintType) in alphabetical
     * order from 0, the numbers it uses showing it: 12 diam, 15 h, 17 hOff, 29 sibSp, 30 sp, 61 w,
     * 63 wOff. In that numbering b is 1, ctrX 8, ctrY 10, l 18, r 24 and t 32.
     */
    static boolean isPositionType(int type) {
        switch (type) {
            case 1:
            case 8:
            case 10:
            case 18:
            case 24:
            case 32:
                return true;
            default:
                return false;
        }
    }

    static double distance(PointF2D a, PointF2D b) {
        return PointF2D.difference(a, b).getLength();
    }

    /**
     * Crossing of the edge from p1 to p2 with the ray that starts at p3 and passes through p4.
     * Returns 0 when the two lines are parallel (intersection is left as it is), 1 when they cross
     * on the edge and ahead on the ray, 2 when the lines cross elsewhere. For 1 and 2 the crossing
     * point of the two lines is stored in intersection[0].
     */
    static int intersectSegments(PointF2D p1, PointF2D p2, PointF2D p3, PointF2D p4, PointF2D[] intersection) {
        double rx = p2.getX() - p1.getX();
        double ry = p2.getY() - p1.getY();
        double sx = p4.getX() - p3.getX();
        double sy = p4.getY() - p3.getY();

        double denominator = rx * sy - ry * sx;
        if (MathUtil.abs(denominator) < 1E-12)
            return 0;

        double qx = p3.getX() - p1.getX();
        double qy = p3.getY() - p1.getY();
        // t runs along the edge (0 at p1, 1 at p2), u along the ray (0 at p3, 1 at p4).
        double t = (qx * sy - qy * sx) / denominator;
        double u = (qx * ry - qy * rx) / denominator;

        intersection[0] = new PointF2D(p1.getX() + t * rx, p1.getY() + t * ry);

        return (t >= 0 && t <= 1 && u >= 0) ? 1 : 2;
    }

    /**
     * Whether the point lies inside or on the ellipse centred on the rectangle's centre whose
     * semi-axes are the rectangle's width and height, the ellipse that distanceToEllipse measures
     * against (RadialLayout passes rectangles already halved, so this is the ellipse inscribed in
     * the shape's full box).
     */
    static boolean contains(Rectangle ellipse, PointF2D point) {
        PointF2D center = ellipse.getCenter();
        double nx = (point.getX() - center.getX()) / ellipse.getWidth();
        double ny = (point.getY() - center.getY()) / ellipse.getHeight();
        return nx * nx + ny * ny <= 1;
    }

    /**
     * Distance from a point, given relative to the ellipse's centre, to the outline of the ellipse
     * whose semi-axes are the bounds' width (along x) and height (along y). The nearest point of
     * the outline, relative to the centre too, is stored in nearest[0].
     */
    static double distanceToEllipse(LayoutBounds semiAxes, PointF2D point, PointF2D[] nearest) {
        // The search works in the first quadrant with the major axis first; the signs and the
        // axis order are restored on the nearest point.
        boolean swapped = semiAxes.getHeight() > semiAxes.getWidth();
        double e0 = swapped ? semiAxes.getHeight() : semiAxes.getWidth();
        double e1 = swapped ? semiAxes.getWidth() : semiAxes.getHeight();
        double px = swapped ? point.getY() : point.getX();
        double py = swapped ? point.getX() : point.getY();
        double y0 = MathUtil.abs(px);
        double y1 = MathUtil.abs(py);

        double x0;
        double x1;
        if (y1 > 0) {
            if (y0 > 0) {
                double z0 = y0 / e0;
                double z1 = y1 / e1;
                double g = z0 * z0 + z1 * z1 - 1;
                if (g != 0) {
                    double r0 = (e0 / e1) * (e0 / e1);
                    double s = ellipseRoot(r0, z0, z1, g);
                    x0 = r0 * y0 / (s + r0);
                    x1 = y1 / (s + 1);
                } else {
                    // On the outline already.
                    x0 = y0;
                    x1 = y1;
                }
            } else {
                x0 = 0;
                x1 = e1;
            }
        } else {
            // On the major axis: the nearest point is off the axis only inside the ellipse near
            // the centre.
            double numerator = e0 * y0;
            double denominator = e0 * e0 - e1 * e1;
            if (numerator < denominator) {
                double ratio = numerator / denominator;
                x0 = e0 * ratio;
                x1 = e1 * MathUtil.sqrt(1 - ratio * ratio);
            } else {
                x0 = e0;
                x1 = 0;
            }
        }

        double distance = MathUtil.sqrt((x0 - y0) * (x0 - y0) + (x1 - y1) * (x1 - y1));

        x0 = px < 0 ? -x0 : x0;
        x1 = py < 0 ? -x1 : x1;
        nearest[0] = swapped ? new PointF2D(x1, x0) : new PointF2D(x0, x1);
        return distance;
    }

    /**
     * The root s of (r0 z0 / (s + r0))^2 + (z1 / (s + 1))^2 = 1 by bisection; g is the sign of
     * the left side minus 1 at s = 0 (positive outside the ellipse, negative inside).
     */
    private static double ellipseRoot(double r0, double z0, double z1, double g) {
        double n0 = r0 * z0;
        double s0 = z1 - 1;
        double s1 = g < 0 ? 0 : MathUtil.sqrt(n0 * n0 + z1 * z1) - 1;
        double s = 0;
        for (int i = 0; i < ELLIPSE_ROOT_STEPS; i++) {
            s = (s0 + s1) / 2;
            if (s == s0 || s == s1)
                break;

            double ratio0 = n0 / (s + r0);
            double ratio1 = z1 / (s + 1);
            g = ratio0 * ratio0 + ratio1 * ratio1 - 1;
            if (g > 0)
                s0 = s;
            else if (g < 0)
                s1 = s;
            else
                break;
        }

        return s;
    }
}
