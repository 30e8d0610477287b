package com.aspose.slides;

/**
 * One transform applied to a base color (tint, shade, alpha, hue offset and so on): the
 * operation's type and its parameter, a fraction where the operation takes one (0.25 for 25%),
 * 0 where it takes none.
 */
public interface IColorOperation {
    int getOperationType();

    float getParameter();
}
