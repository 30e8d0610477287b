package com.aspose.slides.internal.gzip;

import com.aspose.slides.internal.io.ImageStream;

/** zlib data (RFC 1950) over a stream; mode 0 compresses, 1 decompresses. */
public class CompressionStream extends GzipStream {
    public CompressionStream(ImageStream stream, int mode) {
        this(stream, mode, false);
    }

    public CompressionStream(ImageStream stream, int mode, boolean leaveOpen) {
        super(stream, mode, 6, 1950, leaveOpen);
    }
}
