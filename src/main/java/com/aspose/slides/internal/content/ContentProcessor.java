package com.aspose.slides.internal.content;

public class ContentProcessor {
}
