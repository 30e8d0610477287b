package com.aspose.slides.internal.blending;

public class BlendMode {
}
