/*
 * An outline point whose x and y floats are final, set once by the constructor and only read after
 * that.
 */
package com.aspose.slides.internal.extrusion;

/** A point of a polygon outline. */
final class PolygonPoint {
    private final float x;
    private final float y;

    PolygonPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    final float getX() {
        return x;
    }

    final float getY() {
        return y;
    }
}
