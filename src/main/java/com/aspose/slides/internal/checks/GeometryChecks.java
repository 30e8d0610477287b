package com.aspose.slides.internal.checks;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;

/** Tests on geometry before it is converted. */
public final class GeometryChecks {
    private GeometryChecks() {
    }

    /** True when the geometry has points and all of them are finite numbers. */
    public static boolean isValid(LineGeometry geometry) {
        if (geometry == null) {
            return false;
        }
        PointF2[] points = geometry.getPoints();
        if (points == null || points.length == 0) {
            return false;
        }
        for (PointF2 p : points) {
            if (p == null || !Float.isFinite(p.getX()) || !Float.isFinite(p.getY())) {
                return false;
            }
        }
        return true;
    }
}
