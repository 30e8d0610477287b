package com.aspose.slides.internal.packaging;

public class WdpImagePart extends ImageType {
    @Override
    public String getContentType() {
        return "image/vnd.ms-photo";
    }

    /** HD Photo data is already packed, so it is stored without deflating. */
    @Override
    public boolean isCompressed() {
        return false;
    }

    /** Returned without a leading dot. */
    @Override
    public String getExtension() {
        return "wdp";
    }
}
