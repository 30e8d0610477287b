package com.aspose.slides;

import com.aspose.slides.internal.packaging.ImageType;

/**
 * What loading an image has found out so far: its type, detected from the first bytes of its data
 * on the first format query; null until then.
 */
class ImageLoadState {
    private ImageType imageType;

    final ImageType getImageType() {
        return imageType;
    }

    final void setImageType(ImageType value) {
        imageType = value;
    }
}
