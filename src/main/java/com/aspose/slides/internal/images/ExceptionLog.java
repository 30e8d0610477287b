package com.aspose.slides.internal.images;

import com.aspose.slides.internal.util.CommonUtils;

/** Records a failure that the caller (Shape) recovers from. */
public final class ExceptionLog {
    private ExceptionLog() {
    }

    public static void report(Throwable e) {
        CommonUtils.handleException(e);
    }
}
