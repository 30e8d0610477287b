package com.aspose.slides.internal.styling;

/** An affine transform as stored in records: m00, m10, m01, m11, m02 (dx), m12 (dy). */
public class MatrixRecord {
    private final float[] values;

    public MatrixRecord(float m00, float m10, float m01, float m11, float m02, float m12) {
        this.values = new float[] {m00, m10, m01, m11, m02, m12};
    }

    /** The identity transform. */
    public MatrixRecord() {
        this(1, 0, 0, 1, 0, 0);
    }

    /** A copy of the six values, in stored order. */
    public float[] getValues() {
        return values.clone();
    }

    public boolean isIdentity() {
        return values[0] == 1 && values[1] == 0 && values[2] == 0 && values[3] == 1 && values[4] == 0
                && values[5] == 0;
    }
}
