package com.aspose.slides.internal.elements;

public class Element extends ElementBase {
}
