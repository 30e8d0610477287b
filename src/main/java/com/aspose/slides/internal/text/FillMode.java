package com.aspose.slides.internal.text;

/** How the inside of a path is found; Default is even-odd (alternate). */
public enum FillMode {
    Default,
    EvenOdd,
    NonZero
}
