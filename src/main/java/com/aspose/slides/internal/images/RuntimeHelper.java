package com.aspose.slides.internal.images;

import com.aspose.slides.internal.util.CommonUtils;

/** Records a failure that the caller (GroupShape, drawing its children) recovers from or rethrows. */
public final class RuntimeHelper {
    private RuntimeHelper() {
    }

    public static void traceException(Throwable e) {
        CommonUtils.handleException(e);
    }
}
