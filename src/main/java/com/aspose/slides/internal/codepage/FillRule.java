package com.aspose.slides.internal.codepage;

/** How the inside of a filled path is decided. */
public enum FillRule {
    EVEN_ODD,
    NON_ZERO
}
