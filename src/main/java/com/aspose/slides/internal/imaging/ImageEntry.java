package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.graphics.ImageSource;

/** A cached image: the image itself and the key of the picture it came from. */
public class ImageEntry extends ImageData {
    private final ImageSource image;
    private final String key;

    public ImageEntry(ImageSource image) {
        this(image, null);
    }

    public ImageEntry(ImageSource image, String key) {
        this.image = image;
        this.key = key;
    }

    @Override
    public ImageSource getImage() {
        return image;
    }

    public String getKey() {
        return key;
    }
}
