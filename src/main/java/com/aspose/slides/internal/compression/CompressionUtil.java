/*
 * Compresses and decompresses data with deflate (method 0) or gzip (method 1), for both streams
 * and byte arrays. The byte-array methods wrap their input in a MemoryStream and delegate to the
 * stream methods. The stream methods get their compression wrapper from wrapForMethod and pump the
 * data with StreamUtil.copyStream. Each wrapper is disposed in a finally block, so it is closed on
 * both success and failure. Any other method value throws InvalidOperationException before any
 * data is copied.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.gzip.DeflateStream;
import com.aspose.slides.internal.gzip.GZipStream;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.util.StreamUtil;

public class CompressionUtil {
    public static int copyCompressed(ImageStream source, ImageStream destination, int method) {
        // The start position is recorded so that the return value counts only the compressed bytes
        // this call adds, not what was already in destination.
        long startPosition = destination.getPosition();
        ImageStream compressor = wrapForMethod(method, destination, 0);

        int written;
        try {
            StreamUtil.copyStream(source, compressor);
        } finally {
            if (compressor != null) {
                compressor.dispose();
            }

        }

        // The position is read only after the compressor is disposed, so bytes it writes on
        // disposal are counted. The narrowing cast wraps for outputs longer than
        // Integer.MAX_VALUE.
        written = (int) (destination.getPosition() - startPosition);
        return written;
    }

    public static int writeCompressed(byte[] source, int offset, int count, ImageStream destination, int method) {
        // Same measuring scheme as copyCompressed, but for one slice of an array; for example
        // offset 4 and count 10 compress source[4..13].
        long startPosition = destination.getPosition();
        ImageStream compressor = wrapForMethod(method, destination, 0);

        int written;
        try {
            compressor.write(source, offset, count);
        } finally {
            if (compressor != null) {
                compressor.dispose();
            }

        }

        written = (int) (destination.getPosition() - startPosition);
        return written;
    }

    // Wraps the stream in the compression stream selected by method (0 or 1); mode 0 writes, mode 1 reads.
    private static ImageStream wrapForMethod(int method, ImageStream stream, int mode) {
        switch (method) {
            case 0:
                return new DeflateStream(stream, mode, true);
            case 1:
                return new GZipStream(stream, mode, true);
            default:
                throw new InvalidOperationException("Unknown compression method specified.");
        }
    }

    public static byte[] compressToArray(ImageStream source, int method) {
        // The returned array holds only the compressed output, because the MemoryStream starts
        // empty.
        MemoryStream output = new MemoryStream();

        byte[] result;
        try {
            copyCompressed(source, output, method);
            result = output.toArray();
        } finally {
            output.dispose();
        }

        return result;
    }

    public static byte[] decompressToArray(ImageStream source, int outputSize, int method) {
        // An outputSize of 0 falls back to the compressed length as the initial capacity. For
        // example, a 100-byte source with outputSize 0 gives a capacity of 100, while an
        // outputSize of 4096 presizes to 4096.
        int capacity = outputSize == 0 ? (int) source.getLength() : outputSize;
        MemoryStream output = new MemoryStream(capacity);
        // Mode 1 makes the wrapper read and decompress from source, in contrast to mode 0 used for
        // writing.
        ImageStream decompressor = wrapForMethod(method, source, 1);

        try {
            StreamUtil.copyStream(decompressor, output);
        } finally {
            if (decompressor != null) {
                decompressor.dispose();
            }

        }

        return output.toArray();
    }

    public static byte[] compressBytes(byte[] source, int method) {
        // The whole array becomes the input stream, so compression covers every byte of source.
        MemoryStream input = new MemoryStream(source);

        byte[] result;
        try {
            result = compressToArray(input, method);
        } finally {
            input.dispose();
        }

        return result;
    }

    public static byte[] decompressBytes(byte[] source, int outputSize, int method) {
        MemoryStream input = new MemoryStream(source);

        byte[] result;
        try {
            result = decompressToArray(input, outputSize, method);
        } finally {
            input.dispose();
        }

        return result;
    }
}
