package com.aspose.slides.internal.imagecore;

import com.aspose.slides.internal.io.ImageStream;

/**
 * Reads the stored bytes of one strip segment (offset and length in the file) block by block.
 * Reading past the segment, or a file that ends inside it, gives an error result, so a reader
 * loop always ends.
 */
public class CompressedStripStream {
    private static final int BLOCK_SIZE = 65536;
    private final ImageStream stream;
    private final long end;
    private long position;
    private final byte[] buffer;

    public CompressedStripStream(ImageStream stream, long offset, long length) {
        this.stream = stream;
        this.position = offset;
        this.end = offset + length;
        this.buffer = new byte[(int) Math.max(1, Math.min(BLOCK_SIZE, length))];
    }

    public DecompressResult readBlock() {
        if (position >= end) {
            return new DecompressResult(buffer, 0, 1, "No data left in the strip.");
        }
        int want = (int) Math.min(buffer.length, end - position);
        stream.setPosition(position);
        int read = 0;
        while (read < want) {
            int n = stream.read(buffer, read, want - read);
            if (n <= 0) {
                break;
            }
            read += n;
        }
        if (read == 0) {
            return new DecompressResult(buffer, 0, 2, "Unexpected end of file at offset " + position + ".");
        }
        position += read;
        return new DecompressResult(buffer, read, 0, null);
    }
}
