package com.aspose.slides.internal.content;

/** The rendering intents a graphics state RI entry names, in the order PDF lists them. */
public enum TextAlignment {
    AbsoluteColorimetric,
    RelativeColorimetric,
    Saturation,
    Perceptual
}
