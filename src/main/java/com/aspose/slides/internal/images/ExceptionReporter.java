package com.aspose.slides.internal.images;

import com.aspose.slides.internal.util.CommonUtils;

/** Records a failure that the caller (ODP output) recovers from. */
public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void report(Throwable e) {
        CommonUtils.handleException(e);
    }
}
