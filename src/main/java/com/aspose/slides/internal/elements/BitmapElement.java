package com.aspose.slides.internal.elements;

public class BitmapElement extends Element {
}
