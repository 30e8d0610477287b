package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.io.EncodingStream;
import com.aspose.slides.internal.io.ImageStream;

/** How stream data is encoded: the /Filter name (null for none) and the encoder. */
public interface StreamFilter {
    String getFilterName();

    EncodingStream createStream(ImageStream output);
}
