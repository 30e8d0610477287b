package com.aspose.slides.internal.imagetype;

import com.aspose.slides.internal.packaging.ImageType;

/**
 * The type of an icon (ICO) image part.
 */
public class IconImagePart extends ImageType {
    @Override
    public String getContentType() {
        return "image/x-icon";
    }

    /**
     * Returned without a leading dot, as the other image types do.
     */
    @Override
    public String getExtension() {
        return "ico";
    }
}
