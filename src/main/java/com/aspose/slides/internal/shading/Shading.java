package com.aspose.slides.internal.shading;

public class Shading {
}
