package com.aspose.slides.internal.images;

import com.aspose.slides.internal.util.CommonUtils;

/** Records a failure that the caller (rendering) recovers from. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void trace(Throwable e) {
        CommonUtils.handleException(e);
    }
}
