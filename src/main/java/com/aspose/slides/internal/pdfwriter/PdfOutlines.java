package com.aspose.slides.internal.pdfwriter;

public class PdfOutlines {
}
