package com.aspose.slides.internal.elements;

public class ImageElement extends Element {
}
