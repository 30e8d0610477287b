package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.ArgbColor;

/** A device brush of one colour, made from an ARGB colour value. */
public class SolidCanvas extends SolidFill {
    public SolidCanvas(ArgbColor color) {
        super(color.toArgb());
    }
}
