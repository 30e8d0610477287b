package com.aspose.slides.internal.resources;

import com.aspose.slides.internal.cos.CosArray;

/**
 * A rectangle given as a PDF array [x1 y1 x2 y2] (e.g. a /BBox), normalized so left is not above
 * right and bottom not above top. Missing entries count as 0.
 */
public class PdfRectangle {
    private final float left;
    private final float bottom;
    private final float right;
    private final float top;

    public PdfRectangle(CosArray array) {
        float[] v = new float[4];
        for (int i = 0; i < 4 && array != null && i < array.size(); i++) {
            v[i] = array.getFloat(i);
        }
        left = Math.min(v[0], v[2]);
        right = Math.max(v[0], v[2]);
        bottom = Math.min(v[1], v[3]);
        top = Math.max(v[1], v[3]);
    }

    public final float getLeft() { return left; }
    public final float getBottom() { return bottom; }
    public final float getRight() { return right; }
    public final float getTop() { return top; }
    public final float getWidth() { return right - left; }
    public final float getHeight() { return top - bottom; }
}
