package com.aspose.slides.internal.patterns;

public class ShadingPattern {
}
