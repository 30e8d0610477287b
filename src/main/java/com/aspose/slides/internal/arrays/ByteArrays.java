package com.aspose.slides.internal.arrays;

/** Shared byte array constants. */
public final class ByteArrays {
    /** The empty byte array; safe to share because it cannot be changed. */
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {
    }
}
