package com.aspose.slides.internal.imagesource;

import com.aspose.slides.internal.io.ImageStream;

/** The encoded data of an image that a decoder reads its strips or tiles from. */
public class ImageSource {
    private final ImageStream stream;

    public ImageSource(ImageStream stream) {
        this.stream = stream;
    }

    public ImageStream getStream() {
        return stream;
    }
}
