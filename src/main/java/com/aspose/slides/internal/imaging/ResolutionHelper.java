package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.graphics.ImageSource;

/** The resolution of an image in dots per inch, with the image's own fallbacks for unset values. */
public final class ResolutionHelper {
    private ResolutionHelper() {
    }

    public static float getHorizontalResolution(ImageSource image) {
        return image.getDpiX();
    }

    public static float getVerticalResolution(ImageSource image) {
        return image.getDpiY();
    }
}
