package com.aspose.slides.internal.imaging;

/** Options for drawing or saving an image: its recolouring attributes. */
public class ImageOptions extends ImageAttributes {
    /** Options that leave the image as it is. */
    public static ImageOptions getDefault() {
        return new ImageOptions();
    }
}
