package com.aspose.slides.internal.styling;

/** Line end styles, numbered 0 to 4 in this order. */
public enum LineCapType {
    Flat,
    Square,
    Round,
    Triangle,
    NoAnchor
}
