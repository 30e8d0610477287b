/*
 * Turns an ellipse's bounding rectangle and two points into an ArcPath with a start angle and a
 * sweep, both in degrees. computeArcWithMode measures each point's angle from the rectangle's
 * center with atan2, and sweepAngle turns the difference of those angles into the sweep.
 * computeArc is the same call with mode fixed at 2.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.math.AngleUtil;
import com.aspose.slides.ms.System.MathUtil;

public class ArcCalculator {
    private static double normalizeAngle(double angle) {
        if (angle > 3.141592653589793D) {
            angle -= 6.283185307179586D;
        } else if (angle < -3.141592653589793D) {
            angle += 6.283185307179586D;
        }

        return angle;
    }

    private static double sweepAngle(double start, double end, int mode) {
        double angle = angleDelta(start, end, mode);
        // Equal angles count as a full 360° sweep rather than an empty one.
        if (angle == 0.0D) {
            return 360.0D;
        } else {
            if (mode == 2) {
                angle = normalizeAngle(angle);
            }

            return AngleUtil.toDegrees(angle);
        }
    }

    /**
     * Direction 0 wraps end forward, so the delta falls in [0, 2π); direction 1 wraps start
     * forward, so it falls in (−2π, 0]; any other value keeps the raw difference. Example for mode
     * 2: start 2.967 and end −2.967 give −5.934, which normalizeAngle turns into 0.349 rad, that
     * is 20°.
     */
    private static double angleDelta(double start, double end, int direction) {
        if (direction != 0) {
            if (direction == 1 && end > start) {
                start += 6.283185307179586D;
            }
        } else if (end < start) {
            end += 6.283185307179586D;
        }

        return end - start;
    }

    public final ArcPath computeArc(RectangleF bounds, PointF2 start, PointF2 end) {
        return this.computeArcWithMode(bounds.copy(), start.copy(), end.copy(), 2);
    }

    public final ArcPath computeArcWithMode(RectangleF bounds, PointF2 start, PointF2 end,
            int mode) {
        SizeF halfSize = new SizeF(bounds.getWidth() / 2.0F, bounds.getHeight() / 2.0F);
        PointF2 center = new PointF2(bounds.getX() + halfSize.getWidth(),
                bounds.getY() + halfSize.getHeight());
        double startAngle1 = MathUtil.atan2(start.getY() - center.getY(),
                start.getX() - center.getX());
        double endAngle1 = MathUtil.atan2(end.getY() - center.getY(),
                end.getX() - center.getX());
        double swing = sweepAngle(startAngle1, endAngle1, mode);
        double startAngle2 = AngleUtil.toDegrees(startAngle1);
        return new ArcPath(bounds.copy(), startAngle2, swing);
    }
}
