package com.aspose.slides.internal.e8;

public class GlyphUtil {
}
