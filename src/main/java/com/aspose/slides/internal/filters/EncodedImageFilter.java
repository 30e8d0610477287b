package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.io.EncodingStream;
import com.aspose.slides.internal.io.ImageStream;

/** /DCTDecode: the data is already a JPEG stream and is copied unchanged. */
public class EncodedImageFilter implements StreamFilter {
    @Override
    public String getFilterName() {
        return "/DCTDecode";
    }

    @Override
    public EncodingStream createStream(ImageStream output) {
        return new EncodingStream(output, null);
    }
}
