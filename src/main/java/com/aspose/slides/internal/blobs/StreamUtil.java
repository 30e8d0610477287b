package com.aspose.slides.internal.blobs;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.util.MiscUtil;

/**
 * Stream helpers for the data of media blobs.
 */
public final class StreamUtil {
    /**
     * The size of the blocks blob data is copied in, and of the header read to recognise a
     * blob's format.
     */
    public static final long BLOCK_SIZE = 8192;

    private StreamUtil() {
    }

    /**
     * Copies the rest of the source into the destination, in blocks of the given size.
     */
    public static void copy(ImageStream source, ImageStream destination, long blockSize) {
        source.copyTo(destination, (int) blockSize);
    }

    /**
     * All bytes of the stream from its start (when it can seek), leaving it at its end.
     */
    public static byte[] readAllBytes(ImageStream stream) {
        return MiscUtil.readAll(stream);
    }

    /**
     * The bytes of the stream from its current position to its end.
     */
    public static byte[] readBytes(ImageStream stream) {
        return MiscUtil.readBytes(stream, Integer.MAX_VALUE);
    }
}
