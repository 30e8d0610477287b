package com.aspose.slides.internal.util;

/** Records an error that the caller recovers from. */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void logException(Throwable e) {
        CommonUtils.handleException(e);
    }

    /** Same as {@link #logException}. */
    public static void log(Throwable e) {
        logException(e);
    }
}
