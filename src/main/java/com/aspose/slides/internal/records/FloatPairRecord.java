package com.aspose.slides.internal.records;

/** Blend factors of a gradient: at each position, how far the blend has gone from start to end. */
public class FloatPairRecord extends RecordEntry {
    private final float[] factors;

    public FloatPairRecord(float[] positions, float[] factors) {
        super(positions);
        if (factors == null || factors.length != positions.length) {
            throw new com.aspose.slides.exceptions.ArgumentException("One factor is needed per position.");
        }
        this.factors = factors;
    }

    /** The positions, from 0 to 1. */
    public final float[] getXs() {
        return positions();
    }

    /** The blend factors, from 0 to 1. */
    public final float[] getYs() {
        return factors;
    }
}
