package com.aspose.slides.internal.util;

import com.aspose.slides.internal.io.ImageStream;

/** Stream copying. */
public final class StreamUtil {
    private StreamUtil() {
    }

    /** Copies the rest of the source into the destination. */
    public static void copyStream(ImageStream source, ImageStream destination) {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = source.read(buffer, 0, buffer.length)) > 0) {
            destination.write(buffer, 0, n);
        }
    }

    /** All bytes of the stream from its start. */
    public static byte[] toByteArray(ImageStream stream) {
        return MiscUtil.readAll(stream);
    }
}
