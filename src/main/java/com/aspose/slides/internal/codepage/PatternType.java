package com.aspose.slides.internal.codepage;

/** The kind of paint a path is filled with. */
public enum PatternType {
    SOLID,
    TILING,
    SHADING
}
