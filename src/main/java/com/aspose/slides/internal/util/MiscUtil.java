package com.aspose.slides.internal.util;

import com.aspose.slides.internal.io.ImageStream;

import java.io.ByteArrayOutputStream;

/** Stream, number and text helpers of the movie writer. */
public final class MiscUtil {
    private MiscUtil() {
    }

    /** Rounds half away from zero. */
    public static int roundToInt(double value) {
        return (int) (value < 0 ? -Math.floor(-value + 0.5) : Math.floor(value + 0.5));
    }

    /** Stores the value at the offset, least significant byte first. */
    public static void intToBytes(int value, byte[] bytes, int offset) {
        for (int i = 0; i < 4; i++) {
            bytes[offset + i] = (byte) (value >> (8 * i));
        }
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    /** All bytes of the stream from its start, leaving it at its end. */
    public static byte[] readAll(ImageStream stream) {
        if (stream.canSeek()) {
            stream.setPosition(0);
        }
        return readRest(stream, Integer.MAX_VALUE);
    }

    /** Up to count bytes from the current position. */
    public static byte[] readBytes(ImageStream stream, int count) {
        return readRest(stream, count);
    }

    private static byte[] readRest(ImageStream stream, int limit) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int remaining = limit;
        while (remaining > 0) {
            int n = stream.read(buffer, 0, Math.min(buffer.length, remaining));
            if (n <= 0) {
                break;
            }
            out.write(buffer, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
}
