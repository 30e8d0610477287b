package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.ImageSource;

/** The raster image a fill or picture is drawn from. */
public class RasterSource {
    private final ImageSource image;

    public RasterSource(ImageSource image) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        this.image = image;
    }

    public ImageSource getImage() {
        return image;
    }
}
