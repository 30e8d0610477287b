package com.aspose.slides.internal.contentstream;

import com.aspose.slides.internal.content.ContentProcessor;
import com.aspose.slides.internal.cos.CosStream;

/** Runs the operators of a content stream. */
public interface ContentStreamProcessor extends ContentProcessor {
    void processOperations(CosStream stream);
}
