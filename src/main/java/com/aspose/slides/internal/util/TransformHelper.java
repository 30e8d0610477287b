package com.aspose.slides.internal.util;

/** Shared empty results. */
public final class TransformHelper {
    private TransformHelper() {
    }

    /** A new empty byte array. */
    public static byte[] emptyBytes() {
        return new byte[0];
    }
}
