/*
 * An image part type for WMF data, giving the x-wmf content type and the extension wmf.
 */
package com.aspose.slides.internal.packaging;

public class WmfImagePart extends ImageType {
    @Override
    public String getContentType() {
        return "image/x-wmf";
    }

    /** Returned without a leading dot. */
    @Override
    public String getExtension() {
        return "wmf";
    }
}
