package com.aspose.slides.internal.functions;

public class TintTransform {
}
