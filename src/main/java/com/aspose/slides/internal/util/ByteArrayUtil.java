package com.aspose.slides.internal.util;

import com.aspose.slides.internal.io.ImageStream;

/** Byte arrays from streams. */
public final class ByteArrayUtil {
    private ByteArrayUtil() {
    }

    /** All bytes of the stream from its start. */
    public static byte[] streamToBytes(ImageStream stream) {
        return MiscUtil.readAll(stream);
    }
}
