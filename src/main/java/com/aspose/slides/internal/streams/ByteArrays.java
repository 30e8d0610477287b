package com.aspose.slides.internal.streams;

import com.aspose.slides.internal.io.MemoryStream;

/** Byte array helpers. */
public final class ByteArrays {
    private ByteArrays() {
    }

    /** The bytes written to the stream so far (its whole length, whatever its position). */
    public static byte[] fromStream(MemoryStream stream) {
        return stream.toArray();
    }
}
