package com.aspose.slides.internal.contentstream;

public interface ContentStreamProcessor {
}
