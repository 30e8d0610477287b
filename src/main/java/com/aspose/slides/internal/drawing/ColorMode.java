package com.aspose.slides.internal.drawing;

/**
 * The colour model output is written in.
 */
public enum ColorMode
{
    /** Red, green and blue. */
    RGB,
    /** Cyan, magenta, yellow and black. */
    CMYK
}
