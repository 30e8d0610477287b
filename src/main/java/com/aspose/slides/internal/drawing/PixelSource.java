package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.ColoredCanvas;

/** A solid fill of one colour, as the text renderers use for glyphs and their shadows. */
public class PixelSource extends ColoredCanvas {
    public PixelSource(ArgbColor color) {
        super(color);
    }

    public PixelSource(int argb) {
        super(argb);
    }
}
