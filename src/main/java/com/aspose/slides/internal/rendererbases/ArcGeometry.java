package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;

/** Builds the arc that runs on the ellipse of a rectangle from the ray through one point to the ray through another. */
final class ArcGeometry {
    private ArcGeometry() {
    }

    /**
     * The angle in degrees (0 to 360, clockwise from the x axis with y pointing down) of the ray from
     * the centre of the bounds through the point.
     */
    static float angleOf(RectangleF bounds, PointF2 point) {
        double cx = bounds.getX() + bounds.getWidth() / 2.0;
        double cy = bounds.getY() + bounds.getHeight() / 2.0;
        double angle = Math.toDegrees(Math.atan2(point.getY() - cy, point.getX() - cx));
        return (float) (angle < 0 ? angle + 360.0 : angle);
    }

    /**
     * The arc always sweeps forward (clockwise) from start to end; equal rays give no sweep. With
     * close, the ends are joined to the centre (a pie); the figure is finished either way.
     */
    static LineGeometry build(RectangleF bounds, PointF2 start, PointF2 end, boolean close) {
        float startAngle = angleOf(bounds, start);
        float sweep = angleOf(bounds, end) - startAngle;
        if (sweep < 0) {
            sweep += 360.0f;
        }
        LineGeometry geometry = new LineGeometry();
        geometry.setArc(bounds, startAngle, sweep);
        if (close) {
            geometry.addLines(new PointF2[] {
                    new PointF2(bounds.getX() + bounds.getWidth() / 2.0f, bounds.getY() + bounds.getHeight() / 2.0f) });
            geometry.close();
        } else {
            geometry.finish();
        }
        return geometry;
    }

    /** The point of the ellipse of the bounds at the angle (degrees), as the arc drawing takes it. */
    static PointF2 pointAt(RectangleF bounds, float angle) {
        double rx = bounds.getWidth() / 2.0;
        double ry = bounds.getHeight() / 2.0;
        double a = Math.toRadians(angle);
        return new PointF2((float) (bounds.getX() + rx + rx * Math.cos(a)), (float) (bounds.getY() + ry + ry * Math.sin(a)));
    }

    /** The integer rectangle of the bounds, as the drawing calls take it. */
    static RectangleF toBounds(com.aspose.slides.internal.graphics.RectangleConverter rect) {
        return new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
}
