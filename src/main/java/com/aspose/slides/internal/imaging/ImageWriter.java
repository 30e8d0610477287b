package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.io.ImageStream;

/**
 * The binary writer that the drawing records write themselves with: little-endian values on a
 * stream, as {@link com.aspose.slides.internal.io.ImageWriter} writes them.
 */
public class ImageWriter extends com.aspose.slides.internal.io.ImageWriter {
    public ImageWriter(ImageStream stream) {
        super(stream);
    }
}
