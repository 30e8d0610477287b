package com.aspose.slides.internal.elements;

public class Layer extends Element {
}
