package com.aspose.slides.internal.images;

import com.aspose.slides.internal.util.CommonUtils;

/** Records a failure that the caller (a picture fill being recoloured) recovers from. */
public final class ImageErrorHandler {
    private ImageErrorHandler() {
    }

    public static void handle(Throwable e) {
        CommonUtils.handleException(e);
    }
}
