package com.aspose.slides.internal.imagecore;

import com.aspose.slides.exceptions.OutOfMemoryException;

/** Allocates the byte buffers decoders work in. */
public final class ByteBuffers {
    private ByteBuffers() {
    }

    /** A zeroed buffer of the given size; a negative size throws OutOfMemoryException. */
    public static byte[] allocate(int size) {
        if (size < 0) {
            throw new OutOfMemoryException();
        }
        return new byte[size];
    }
}
