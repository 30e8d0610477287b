package com.aspose.slides.internal.values;

/**
 * The size of the area a page region is laid out in, in millipoints.
 */
public class AreaSize {
    public float width;
    public float height;

    public AreaSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
