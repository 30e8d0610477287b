package com.aspose.slides.internal.pdfwriter;

public class StreamObject {
}
