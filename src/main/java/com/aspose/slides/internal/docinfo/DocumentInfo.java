package com.aspose.slides.internal.docinfo;

public class DocumentInfo {
}
