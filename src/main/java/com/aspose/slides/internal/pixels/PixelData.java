package com.aspose.slides.internal.pixels;

public class PixelData {
}
