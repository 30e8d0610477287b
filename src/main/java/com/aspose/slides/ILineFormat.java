package com.aspose.slides;

/**
 * The line (outline) of a shape, or a border or underline: width in points, dash, cap, join and
 * compound styles, alignment, miter limit, arrowheads at both ends, fill and sketch. getEffective
 * gives the line after inheritance.
 */
public interface ILineFormat extends ILineParamSource {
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

    ILineFillFormat getFillFormat();

    ISketchFormat getSketchFormat();

    /** True when no property of the line is set, so the line is taken from elsewhere. */
    boolean isFormatNotDefined();

    ILineFormatEffectiveData getEffective();
}
