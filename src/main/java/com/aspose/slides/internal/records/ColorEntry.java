package com.aspose.slides.internal.records;

import com.aspose.slides.internal.graphics.ArgbColor;

/** A colour of a brush record, stored as one 32-bit ARGB value. */
public class ColorEntry {
    private final int argb;

    public ColorEntry(int argb) {
        this.argb = argb;
    }

    /** The colour from the four bytes B, G, R, A as a record stores them. */
    public static ColorEntry fromBytes(byte[] data, int offset) {
        return new ColorEntry((data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8
                | (data[offset + 2] & 0xff) << 16 | (data[offset + 3] & 0xff) << 24);
    }

    public final int getArgb() {
        return argb;
    }

    public final ArgbColor getColorValue() {
        return ArgbColor.fromArgb(argb);
    }
}
