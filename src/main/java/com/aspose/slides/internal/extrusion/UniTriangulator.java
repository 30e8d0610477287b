package com.aspose.slides.internal.extrusion;

/**
 * The profile of one bevel: its width and height in points and the outline that runs from the
 * outer edge (0, 0) to the inner edge (1, 1) of the bevel, one flag a point (0 a sharp corner,
 * 1 a point of a smooth curve). A mesh uses the height to place the caps around the bevel.
 */
public class UniTriangulator {
    private final float width;
    private final float height;
    private final Vector2[] points;
    private final byte[] flags;

    public UniTriangulator(float width, float height, Vector2[] points, byte[] flags) {
        this.width = width;
        this.height = height;
        this.points = points;
        this.flags = flags;
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    public final Vector2[] getPoints() {
        return points;
    }

    public final byte[] getFlags() {
        return flags;
    }
}
