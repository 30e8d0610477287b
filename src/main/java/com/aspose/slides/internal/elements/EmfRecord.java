package com.aspose.slides.internal.elements;

public class EmfRecord extends Element {
}
