package com.aspose.slides.internal.pdfimage;

public class SoftMask {
}
