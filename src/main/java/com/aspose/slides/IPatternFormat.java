package com.aspose.slides;

/**
 * A pattern fill: the pattern's style and its foreground and background colors.
 */
public interface IPatternFormat {
    byte getPatternStyle();

    IColorFormat getForeColor();

    IColorFormat getBackColor();
}
