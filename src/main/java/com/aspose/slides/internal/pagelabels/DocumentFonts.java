package com.aspose.slides.internal.pagelabels;

public class DocumentFonts {
}
