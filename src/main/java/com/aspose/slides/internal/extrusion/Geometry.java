package com.aspose.slides.internal.extrusion;

/**
 * Plane geometry and small numeric helpers for building 3D meshes from outlines.
 */
public final class Geometry {
    /** Points closer than this on both axes count as the same point. */
    private static final float EPSILON = 1e-5f;

    private Geometry() {
    }

    /** Three corners of a triangle, of any vertex type. */
    public static class Triangle<T> {
        public T first;
        public T second;
        public T third;
    }

    public static float toRadians(float degrees) {
        return (float) (degrees * Math.PI / 180.0);
    }

    public static float max(float a, float b, float c) {
        return Math.max(a, Math.max(b, c));
    }

    public static boolean pointsEqual(Vector2 a, Vector2 b) {
        return Math.abs(a.getX() - b.getX()) < EPSILON && Math.abs(a.getY() - b.getY()) < EPSILON;
    }

    /**
     * Whether the segments a1-a2 and b1-b2 cross or touch; if so, the crossing point goes into
     * intersection[0]. Parallel segments (also overlapping ones) do not count as crossing.
     * Example: (0,0)-(2,2) and (0,2)-(2,0) cross at (1,1).
     */
    public static boolean intersectSegments(Vector2 a1, Vector2 a2, Vector2 b1, Vector2 b2, Vector2[] intersection) {
        float rx = a2.getX() - a1.getX();
        float ry = a2.getY() - a1.getY();
        float sx = b2.getX() - b1.getX();
        float sy = b2.getY() - b1.getY();
        float denominator = rx * sy - ry * sx;
        if (Math.abs(denominator) < EPSILON * EPSILON) {
            return false;
        }
        float qx = b1.getX() - a1.getX();
        float qy = b1.getY() - a1.getY();
        float t = (qx * sy - qy * sx) / denominator;
        float u = (qx * ry - qy * rx) / denominator;
        if (t < 0 || t > 1 || u < 0 || u > 1) {
            return false;
        }
        intersection[0] = new Vector2(a1.getX() + t * rx, a1.getY() + t * ry);
        return true;
    }

    /** Edge form of {@link #intersectSegments}: the edges from start to end. */
    public static boolean intersectEdges(Vector2 start1, Vector2 end1, Vector2 start2, Vector2 end2, Vector2[] intersection) {
        return intersectSegments(start1, end1, start2, end2, intersection);
    }

    /**
     * Whether the outline edges p1-p2 and p3-p4 cross, giving the crossing in intersection[0];
     * used to cut small loops out of an outline.
     */
    public static boolean findIntersection(Vector2 p1, Vector2 p2, Vector2 p3, Vector2 p4, Vector2[] intersection) {
        return intersectSegments(p1, p2, p3, p4, intersection);
    }

    /** The value clamped to 0..1. */
    public static float magnitude(float value) {
        return value < 0f ? 0f : (value > 1f ? 1f : value);
    }

    /** The vector with each component clamped to 0..1. */
    public static Vector3 wrap(Vector3 v) {
        return new Vector3(magnitude(v.getX()), magnitude(v.getY()), magnitude(v.getZ()));
    }
}
