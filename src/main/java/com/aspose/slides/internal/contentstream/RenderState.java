package com.aspose.slides.internal.contentstream;

import com.aspose.slides.internal.extraction.IOrderer;

/** Shared render state of one parse: hands out the drawing order of recorded items. */
public interface RenderState extends IOrderer {
    void reset();
}
