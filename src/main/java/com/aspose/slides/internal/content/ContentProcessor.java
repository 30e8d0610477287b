package com.aspose.slides.internal.content;

import com.aspose.slides.internal.cos.CosStream;

/** Runs the operators of a nested content stream (a form XObject) with the current state. */
public interface ContentProcessor {
    void processStream(CosStream stream);
}
