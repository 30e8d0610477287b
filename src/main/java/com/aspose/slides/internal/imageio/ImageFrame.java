package com.aspose.slides.internal.imageio;

import com.aspose.slides.internal.io.ImageStream;

/** One decoded frame of an image: its pixel size and the stream holding its encoded data. */
public abstract class ImageFrame {
    private ImageStream stream;

    public abstract int getWidth();

    public abstract int getHeight();

    /** The encoded data this frame was read from; null when unknown. */
    public ImageStream getStream() {
        return stream;
    }

    public void setStream(ImageStream value) {
        stream = value;
    }
}
