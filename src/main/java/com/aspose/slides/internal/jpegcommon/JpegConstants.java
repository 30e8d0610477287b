package com.aspose.slides.internal.jpegcommon;

/**
 * Sizes shared by the baseline JPEG reader and writer.
 */
public final class JpegConstants
{
    /** Width and height of a DCT block. */
    public static final int BLOCK_EDGE = 8;

    /** Coefficients in one 8x8 block. */
    public static final int BLOCK_SIZE = BLOCK_EDGE * BLOCK_EDGE;

    /** Most colour components a frame may carry (CMYK/YCCK). */
    public static final int MAX_COMPONENTS = 4;

    private JpegConstants()
    {
    }
}
