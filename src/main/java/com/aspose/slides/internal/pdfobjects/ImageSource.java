package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.internal.compression.RasterImage;

/**
 * Where a PDF image gets its decoded image from when it does not decode its bytes itself (for
 * example an image already decoded for rendering).
 */
public interface ImageSource {
    /** Whether the source can give the image now. */
    boolean isAvailable();

    /** The decoded image of the encoded bytes; the caller disposes it. */
    RasterImage load(byte[] imageData);
}
