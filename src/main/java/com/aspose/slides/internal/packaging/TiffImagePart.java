/*
 * Image part type for TIFF data: content type image/tiff and extension tiff, added to what
 * ImageType provides.
 */
package com.aspose.slides.internal.packaging;

public class TiffImagePart extends ImageType {
    @Override
    public String getContentType() {
        return "image/tiff";
    }

    /** Returned without a leading dot. */
    @Override
    public String getExtension() {
        return "tiff";
    }
}
