package com.aspose.slides.internal.util;

/** Records an error that the caller recovers from. */
public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static void handle(Throwable e) {
        CommonUtils.handleException(e);
    }
}
