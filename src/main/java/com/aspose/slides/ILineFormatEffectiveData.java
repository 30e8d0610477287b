package com.aspose.slides;

/**
 * Effective values of a line: width in points, dash, cap, join and compound styles, alignment,
 * miter limit, arrowheads at both ends, fill and sketch.
 */
public interface ILineFormatEffectiveData {
    double getWidth();

    byte getDashStyle();

    float[] getCustomDashPattern();

    byte getCapStyle();

    byte getStyle();

    byte getAlignment();

    byte getJoinStyle();

    float getMiterLimit();

    byte getBeginArrowheadStyle();

    byte getBeginArrowheadWidth();

    byte getBeginArrowheadLength();

    byte getEndArrowheadStyle();

    byte getEndArrowheadWidth();

    byte getEndArrowheadLength();

    ILineFillFormatEffectiveData getFillFormat();

    ISketchFormatEffectiveData getSketchFormat();

    /** True when every effective value equals the other's. */
    boolean equals(ILineFormatEffectiveData other);
}
