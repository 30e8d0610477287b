package com.aspose.slides.internal.elements;

public class PathElement extends Element {
}
