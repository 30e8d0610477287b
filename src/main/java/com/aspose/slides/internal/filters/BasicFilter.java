package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.io.EncodingStream;
import com.aspose.slides.internal.io.ImageStream;

/** Writes the data as it is, without a /Filter. */
public class BasicFilter implements StreamFilter {
    @Override
    public String getFilterName() {
        return null;
    }

    @Override
    public EncodingStream createStream(ImageStream output) {
        return new EncodingStream(output, null);
    }
}
