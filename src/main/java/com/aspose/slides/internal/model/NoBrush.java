package com.aspose.slides.internal.model;

/** No fill: nothing is painted. */
public final class NoBrush implements IBrush {
}
