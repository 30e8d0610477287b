package com.aspose.slides.internal.decoding;

public class PixelFormats {
}
