package com.aspose.slides.internal.gzip;

import com.aspose.slides.internal.io.ImageStream;

/** Raw deflate data (RFC 1951) over a stream; mode 0 compresses, 1 decompresses. */
public class DeflateStream extends GzipStream {
    public DeflateStream(ImageStream stream, int mode) {
        this(stream, mode, false);
    }

    public DeflateStream(ImageStream stream, int mode, boolean leaveOpen) {
        super(stream, mode, 6, 1951, leaveOpen);
    }
}
