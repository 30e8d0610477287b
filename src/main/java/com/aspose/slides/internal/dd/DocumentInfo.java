package com.aspose.slides.internal.dd;

public class DocumentInfo {
}
