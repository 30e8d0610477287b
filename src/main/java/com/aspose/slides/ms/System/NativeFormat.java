package com.aspose.slides.ms.System;

/**
 * The java.util.Formatter pattern that lays out a native error message: the message text itself
 * (the first argument); the message's own arguments follow it unused by the pattern.
 */
public final class NativeFormat {
    private NativeFormat() {
    }

    public static String getFormat() {
        return "%1$s";
    }
}
