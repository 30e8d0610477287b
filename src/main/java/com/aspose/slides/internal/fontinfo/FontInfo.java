package com.aspose.slides.internal.fontinfo;

public class FontInfo {
}
