package com.aspose.slides.internal.pdfcore;

public class PdfArray {
}
