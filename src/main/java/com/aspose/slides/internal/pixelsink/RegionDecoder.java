package com.aspose.slides.internal.pixelsink;

import com.aspose.slides.internal.graphics.RectangleConverter;

/** Decodes the pixels of one region of an image and hands them on. */
public interface RegionDecoder {
    void decodeInto(RectangleConverter area);
}
