package com.aspose.slides.internal.imagesource;

import com.aspose.slides.internal.graphics.ArgbColor;

/** A colour-key range: pixels whose channels all lie between low and high are masked out. */
public class ColorRange {
    private final ArgbColor low;
    private final ArgbColor high;

    public ColorRange(ArgbColor low, ArgbColor high) {
        this.low = low;
        this.high = high;
    }

    public ArgbColor getLow() {
        return low;
    }

    public ArgbColor getHigh() {
        return high;
    }

    /** Whether the ARGB colour lies inside the range in red, green and blue. */
    public boolean contains(int argb) {
        int lo = low.toArgb();
        int hi = high.toArgb();
        for (int shift = 0; shift <= 16; shift += 8) {
            int c = (argb >> shift) & 0xFF;
            if (c < ((lo >> shift) & 0xFF) || c > ((hi >> shift) & 0xFF)) {
                return false;
            }
        }
        return true;
    }
}
