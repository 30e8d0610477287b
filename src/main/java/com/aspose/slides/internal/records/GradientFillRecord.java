package com.aspose.slides.internal.records;

/**
 * A gradient fill: its mode (0 rectangles shaded left to right, 1 rectangles shaded top to
 * bottom, 2 triangles with the colours of their corners) and the vertices and shapes to fill.
 */
public class GradientFillRecord extends MetafileRecord {
    public static final int MODE_RECT_H = 0;
    public static final int MODE_RECT_V = 1;
    public static final int MODE_TRIANGLE = 2;

    private final int mode;
    private final GradientFillData data;

    public GradientFillRecord(int recordType, int mode, GradientFillData data) {
        super(recordType);
        if (data == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("data");
        }
        this.mode = mode;
        this.data = data;
    }

    public int getMode() {
        return mode;
    }

    public GradientFillData getData() {
        return data;
    }
}
