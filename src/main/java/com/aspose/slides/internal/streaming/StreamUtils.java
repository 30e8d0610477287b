package com.aspose.slides.internal.streaming;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

/** Stream copying. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Copies the rest of the source into the destination, bufferSize bytes at a time. */
    public static void copy(ImageStream source, ImageStream destination, int bufferSize) {
        byte[] buffer = new byte[Math.max(1, bufferSize)];
        int n;
        while ((n = source.read(buffer, 0, buffer.length)) > 0) {
            destination.write(buffer, 0, n);
        }
    }

    /** Copies the rest of the source into the destination with an 80 KB buffer. */
    public static void copy(ImageStream source, ImageStream destination) {
        copy(source, destination, 81920);
    }

    /** The bytes written to the memory stream (its whole length). */
    public static byte[] toByteArray(MemoryStream stream) {
        return stream.toArray();
    }

    /** All bytes of the stream from its start. */
    public static byte[] toByteArray(ImageStream stream) {
        if (stream instanceof MemoryStream) {
            return ((MemoryStream) stream).toArray();
        }
        MemoryStream copy = new MemoryStream();
        if (stream.canSeek()) {
            stream.setPosition(0);
        }
        copy(stream, copy, 8192);
        return copy.toArray();
    }
}
