package com.aspose.slides.internal.elements;

public class Property {
}
