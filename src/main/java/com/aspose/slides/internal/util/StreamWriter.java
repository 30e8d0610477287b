package com.aspose.slides.internal.util;

import com.aspose.slides.internal.io.ImageStream;

/** Writes little-endian values to a stream (GIF blocks). */
public final class StreamWriter {
    private StreamWriter() {
    }

    public static void writeUInt16(ImageStream stream, int value) {
        stream.write(new byte[] {(byte) value, (byte) (value >> 8)}, 0, 2);
    }
}
