package com.aspose.slides.internal.render5;

public class PageFiller {
}
