package com.aspose.slides.internal.elements;

public class TransformElement extends Element {
}
