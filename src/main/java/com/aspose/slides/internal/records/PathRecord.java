package com.aspose.slides.internal.records;

/** Preset colours of a gradient: a colour at each position along the gradient. */
public class PathRecord extends RecordEntry {
    private final ColorEntry[] colors;

    public PathRecord(float[] positions, ColorEntry[] colors) {
        super(positions);
        if (colors == null || colors.length != positions.length) {
            throw new com.aspose.slides.exceptions.ArgumentException("One colour is needed per position.");
        }
        this.colors = colors;
    }

    /** The colours, one per position. */
    public final ColorEntry[] getPoints() {
        return colors;
    }

    /** The positions, from 0 to 1. */
    public final float[] getWeights() {
        return positions();
    }
}
