package com.aspose.slides.internal.textmaster;

/**
 * The flag word of a shape record as read at one moment: bit 0x40 flips the shape horizontally,
 * bit 0x80 vertically.
 */
public final class FlipFlags {
    private final int flags;

    public FlipFlags(int flags) {
        this.flags = flags;
    }

    public int getValue() {
        return flags;
    }

    public boolean isFlipHorizontal() {
        return (flags & 0x40) != 0;
    }

    public boolean isFlipVertical() {
        return (flags & 0x80) != 0;
    }
}
