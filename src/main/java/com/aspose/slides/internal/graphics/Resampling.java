package com.aspose.slides.internal.graphics;

/** How images are resampled when drawn scaled: the interpolation modes of a drawing surface. */
public enum Resampling {
    DEFAULT_MODE(0),
    LOW(1),
    HIGH(2),
    BILINEAR(3),
    BICUBIC(4),
    NEAREST_NEIGHBOR(5),
    HIGH_QUALITY_BILINEAR(6),
    HIGH_QUALITY_BICUBIC(7);

    private final int mode;

    Resampling(int mode) {
        this.mode = mode;
    }

    /** The interpolation mode number a surface takes (5 is nearest neighbour). */
    public int getMode() {
        return mode;
    }

    /** The resampling of a mode number; unknown numbers give DEFAULT_MODE. */
    public static Resampling fromMode(int mode) {
        for (Resampling r : values()) {
            if (r.mode == mode) {
                return r;
            }
        }
        return DEFAULT_MODE;
    }
}
