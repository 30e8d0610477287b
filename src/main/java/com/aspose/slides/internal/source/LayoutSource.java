package com.aspose.slides.internal.source;

public class LayoutSource {
}
