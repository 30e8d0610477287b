package com.aspose.slides.internal.util;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.ElementBase;

/** Byte arrays from streams and identifiers. */
public final class ByteArrayUtil {
    private ByteArrayUtil() {
    }

    /** All bytes of the stream from its start. */
    public static byte[] streamToBytes(ImageStream stream) {
        return MiscUtil.readAll(stream);
    }

    /** The 16 bytes of a GUID in its .NET layout (first three fields little-endian). */
    public static byte[] elementToBytes(ElementBase guid) {
        return guid.toByteArray();
    }
}
