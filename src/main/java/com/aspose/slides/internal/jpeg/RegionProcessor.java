package com.aspose.slides.internal.jpeg;

import com.aspose.slides.internal.graphics.RectangleConverter;

/** Decodes one rectangular area of an image and passes its pixels on. */
public interface RegionProcessor {
    /** Decodes the area; rect is clipped to the image and left holding the area decoded. */
    void process(RectangleConverter rect);
}
