package com.aspose.slides;

/**
 * Effective values of a pattern fill: the pattern's style and its resolved ARGB foreground and
 * background colors.
 */
public interface IPatternFormatEffectiveData {
    byte getPatternStyle();

    Integer getForeColor();

    Integer getBackColor();
}
