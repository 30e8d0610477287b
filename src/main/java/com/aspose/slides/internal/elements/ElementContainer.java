package com.aspose.slides.internal.elements;

public class ElementContainer extends Element {
}
