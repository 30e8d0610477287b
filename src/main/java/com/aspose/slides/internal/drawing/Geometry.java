package com.aspose.slides.internal.drawing;

/**
 * A gradient's blend as parallel arrays: colour stops (segments), blend positions (points) and
 * blend factors (weights). Each stays null until set and nothing checks that their lengths agree.
 */
public abstract class Geometry extends Paint {
    private PathSegment[] segments;
    private float[] weights;
    private float[] points;

    protected Geometry(int type) {
        super(type);
    }

    public final void setPoints(float[] value) {
        points = value;
    }

    public final void setSegments(PathSegment[] value) {
        segments = value;
    }

    public final float[] getPoints() {
        return points;
    }

    public final void setWeights(float[] value) {
        weights = value;
    }

    public final PathSegment[] getSegments() {
        return segments;
    }

    public final float[] getWeights() {
        return weights;
    }

    /** The blend positions; same as getPoints. */
    public final float[] getPositions() {
        return points;
    }

    public final void setPositions(float[] value) {
        points = value;
    }

    /** The blend factors; same as getWeights. */
    public final float[] getFactors() {
        return weights;
    }

    public final void setFactors(float[] value) {
        weights = value;
    }
}
