package com.aspose.slides.internal.quantizer;

public interface PixelQuantizer {
}
