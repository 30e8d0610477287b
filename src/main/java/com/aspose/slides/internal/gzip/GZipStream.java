package com.aspose.slides.internal.gzip;

import com.aspose.slides.internal.io.ImageStream;

/**
 * GZIP data (RFC 1952) over a stream; mode 0 compresses, 1 decompresses. Writing starts with a
 * minimal header (no name, time 0); the CRC-32 and size trailer is written on close.
 */
public class GZipStream extends GzipStream {
    private static final byte[] HEADER = {0x1f, (byte) 0x8b, 8, 0, 0, 0, 0, 0, 0, (byte) 0xff};

    private boolean headerWritten;

    public GZipStream(ImageStream stream, int mode) {
        this(stream, mode, false);
    }

    public GZipStream(ImageStream stream, int mode, boolean leaveOpen) {
        super(stream, mode, 6, 1952, leaveOpen);
    }

    private void writeHeader() {
        if (!headerWritten && isCompressing()) {
            headerWritten = true;
            baseStream.write(HEADER, 0, HEADER.length);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        writeHeader();
        super.write(buffer, offset, count);
    }

    @Override
    public void close() {
        if (baseStream != null) {
            writeHeader();
        }
        super.close();
    }
}
