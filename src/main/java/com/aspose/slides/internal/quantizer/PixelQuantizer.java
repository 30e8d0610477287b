package com.aspose.slides.internal.quantizer;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.RgbColor;

/** Reduces pixels to a palette: fills one palette index per pixel and returns the palette. */
public interface PixelQuantizer {
    IGenericList<RgbColor> quantize(IGenericList<Color> pixels, byte[] indices);
}
