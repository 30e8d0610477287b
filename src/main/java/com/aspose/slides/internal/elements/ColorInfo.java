package com.aspose.slides.internal.elements;

/**
 * How an alpha blend combines source and destination: the constant alpha applied to the whole
 * source (255 opaque) and whether the source pixels carry their own alpha.
 */
public class ColorInfo {
    /** The alpha format of a source whose pixels carry alpha. */
    public static final byte SOURCE_ALPHA = 1;

    private final byte blendLevel;
    private final byte blendMode;

    public ColorInfo(byte blendLevel, byte blendMode) {
        this.blendLevel = blendLevel;
        this.blendMode = blendMode;
    }

    /** The constant alpha of the source, 0..255 read unsigned. */
    public byte getBlendLevel() {
        return blendLevel;
    }

    /** 0 when the source alpha is ignored, {@link #SOURCE_ALPHA} when it is used. */
    public byte getBlendMode() {
        return blendMode;
    }
}
