package com.aspose.slides.internal.patterns;

import com.aspose.slides.internal.cos.CosArray;

/** A line dash pattern as the d operator gives it: the dash array operand and the phase. */
public class DashPattern {
    private final float[] dashes;
    private final int phase;

    public DashPattern(CosArray array, int phase) {
        this.dashes = array == null ? new float[0] : array.toFloatArray();
        this.phase = phase;
    }

    public final float[] getDashes() {
        return dashes.clone();
    }

    public final int getPhase() {
        return phase;
    }

    /** A solid line: no dashes, or only zero lengths. */
    public final boolean isSolid() {
        for (float d : dashes) {
            if (d != 0f) {
                return false;
            }
        }
        return true;
    }
}
