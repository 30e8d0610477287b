package com.aspose.slides.internal.cosutil;

import com.aspose.slides.internal.cos.CosArray;

/**
 * One component's range from a range array [min0 max0 min1 max1 ...]: the pair at the index.
 * Missing or non-numeric entries read as 0.
 */
public class RangeValue {
    private final float min;
    private final float max;

    public RangeValue(CosArray range, int index) {
        this.min = 2 * index < range.size() ? range.getFloat(2 * index) : 0f;
        this.max = 2 * index + 1 < range.size() ? range.getFloat(2 * index + 1) : 0f;
    }

    public float getMin() {
        return min;
    }

    /** The range's lower end: the value a component starts from when 0 lies below the range. */
    public float getValue() {
        return min;
    }

    public float getMax() {
        return max;
    }

    /** The value clamped into the range. */
    public float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }
}
