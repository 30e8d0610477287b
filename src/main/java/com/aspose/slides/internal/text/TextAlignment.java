package com.aspose.slides.internal.text;

/** Horizontal alignment of formatted text; DEFAULT follows the reading direction (left for LTR). */
public enum TextAlignment {
    DEFAULT,
    LEFT,
    CENTER,
    RIGHT,
    JUSTIFY
}
