package com.aspose.slides.internal.rendering;

public class TextRunSink {
}
