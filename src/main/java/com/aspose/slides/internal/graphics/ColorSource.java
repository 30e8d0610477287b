package com.aspose.slides.internal.graphics;

/** A fill that paints with one colour (the solid canvases). */
public interface ColorSource {
    /** The colour the fill paints with. */
    ArgbColor getColor();
}
