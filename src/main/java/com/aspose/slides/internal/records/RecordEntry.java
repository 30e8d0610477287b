package com.aspose.slides.internal.records;

/**
 * One optional blend entry of a gradient brush record: preset colours ({@link PathRecord}) or
 * blend factors ({@link FloatPairRecord}), each a list of positions from 0 to 1.
 */
public abstract class RecordEntry {
    private final float[] positions;

    protected RecordEntry(float[] positions) {
        this.positions = positions == null ? new float[0] : positions;
    }

    /** The number of positions, read as unsigned 32-bit by callers. */
    public final long getCount() {
        return positions.length;
    }

    protected final float[] positions() {
        return positions;
    }
}
