package com.aspose.slides.internal.elements;

public class PictureElement extends Element {
}
