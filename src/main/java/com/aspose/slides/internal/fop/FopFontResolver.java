package com.aspose.slides.internal.fop;

public class FopFontResolver {
}
