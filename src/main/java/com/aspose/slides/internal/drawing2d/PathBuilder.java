package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.PointF2;

/**
 * Turns points about a centre: moveTo sets the rotation (degrees, clockwise on screen) about the
 * centre, addPoints rotates points by it in place.
 */
public class PathBuilder extends Matrix {
    /** Adds a rotation by angle degrees about center to the transform. */
    public void moveTo(float angle, PointF2 center) {
        rotateAt(angle, center, PREPEND);
    }

    /** Maps the points in place by the transform built so far. */
    public void addPoints(PointF2[] points) {
        transformPoints(points);
    }
}
