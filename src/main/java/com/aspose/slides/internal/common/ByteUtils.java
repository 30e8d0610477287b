package com.aspose.slides.internal.common;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.util.CommonUtils;
import com.aspose.slides.internal.util.MiscUtil;

/** Little-endian integers in byte arrays, and whole streams as byte arrays. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** Stores the value at the offset, least significant byte first. */
    public static void writeInt32(int value, byte[] buffer, int offset) {
        CommonUtils.putInt(value, buffer, offset);
    }

    /** All bytes of the stream, from its start when it can seek, else from where it stands. */
    public static byte[] readAllBytes(ImageStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        return MiscUtil.readAll(stream);
    }
}
