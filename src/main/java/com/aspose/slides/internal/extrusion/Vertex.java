package com.aspose.slides.internal.extrusion;

/**
 * A point of an outline contour with the kind of segment it belongs to: vertices of kind 2 lie on
 * a curve, so the side walls smooth their normals across them; others (such as 1, a line) keep
 * sharp edges.
 */
public class Vertex {
    private Vector2 position;
    private final int pointType;

    public Vertex(Vector2 position, int pointType) {
        this.position = position.copy();
        this.pointType = pointType;
    }

    public final Vector2 getPosition() {
        return position.copy();
    }

    public final void setPosition(Vector2 value) {
        position = value.copy();
    }

    public final float getX() {
        return position.getX();
    }

    public final float getY() {
        return position.getY();
    }

    public final int getPointType() {
        return pointType;
    }
}
