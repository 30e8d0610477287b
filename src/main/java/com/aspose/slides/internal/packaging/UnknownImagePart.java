/*
 * Image part type with the generic image/unknown content type and bin as its extension.
 */
package com.aspose.slides.internal.packaging;

public class UnknownImagePart extends ImageType {
    @Override
    public String getContentType() {
        return "image/unknown";
    }

    /** Returned without a leading dot. */
    @Override
    public String getExtension() {
        return "bin";
    }
}
