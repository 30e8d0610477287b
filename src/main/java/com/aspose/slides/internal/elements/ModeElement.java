package com.aspose.slides.internal.elements;

public class ModeElement extends Element {
}
