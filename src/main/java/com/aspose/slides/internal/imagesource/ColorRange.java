package com.aspose.slides.internal.imagesource;

import com.aspose.slides.internal.graphics.ArgbColor;

/** A colour key mask: pixels with every channel between low and high are transparent. */
public class ColorRange {
    private final ArgbColor low;
    private final ArgbColor high;

    public ColorRange(ArgbColor low, ArgbColor high) {
        this.low = low;
        this.high = high;
    }

    public final ArgbColor getLow() { return low; }
    public final ArgbColor getHigh() { return high; }
}
