package com.aspose.slides.internal.graphics;

/**
 * The layout rules text is measured and drawn by: the format flags (0x4000 no clipping, 0x1000
 * no wrap, 0x2 vertical, 0x1 right to left) and the alignments (0 near, 1 centre, 2 far).
 */
public interface TextMetrics {
    int getFormatFlags();

    int getAlignment();

    int getLineAlignment();
}
