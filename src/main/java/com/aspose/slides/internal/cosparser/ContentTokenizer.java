package com.aspose.slides.internal.cosparser;

public class ContentTokenizer {
}
