package com.aspose.slides.internal.extraction;

public interface TextRunSink {
}
