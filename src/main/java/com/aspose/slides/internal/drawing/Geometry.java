package com.aspose.slides.internal.drawing;

/**
 * Path data as parallel arrays; each stays null until set and nothing checks that their lengths
 * agree.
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
}
