package com.aspose.slides.internal.elements;

public class StateElement extends Element {
}
