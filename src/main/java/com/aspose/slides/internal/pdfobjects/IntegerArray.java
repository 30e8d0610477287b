package com.aspose.slides.internal.pdfobjects;

public class IntegerArray {
}
