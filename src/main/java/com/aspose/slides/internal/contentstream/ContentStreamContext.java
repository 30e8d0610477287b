package com.aspose.slides.internal.contentstream;

public interface ContentStreamContext {
}
