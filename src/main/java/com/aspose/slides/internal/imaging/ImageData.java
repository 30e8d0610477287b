package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.graphics.ImageSource;

/** An image kept for drawing, which may not have been loaded (or may have failed to load). */
public abstract class ImageData {
    /** The image, or null when it is not loaded. */
    public abstract ImageSource getImage();

    public boolean isLoaded() {
        return getImage() != null;
    }
}
