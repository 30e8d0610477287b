/*
 * Copies arrays of points between the engine's PointF2 and Android's PointF, element by element,
 * into new arrays of the same length. A null array or a null element is carried over as null.
 */
package com.aspose.slides.internal.convert;

import android.graphics.PointF;
import com.aspose.slides.internal.drawing.PointF2;

/** Conversions between the engine's points and Android points; null stays null. */
public final class PointArrayConverter {
    private PointArrayConverter() {
    }

    public static PointF[] toPointFArray(PointF2[] points) {
        if (points == null) {
            return null;
        }
        PointF[] result = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            // Each non-null point becomes a new object with the same x and y.
            result[i] = points[i] == null ? null : new PointF(points[i].getX(), points[i].getY());
        }
        return result;
    }

    public static PointF2[] fromPointFArray(PointF[] points) {
        if (points == null) {
            return null;
        }
        PointF2[] result = new PointF2[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = points[i] == null ? null : new PointF2(points[i].x, points[i].y);
        }
        return result;
    }
}
