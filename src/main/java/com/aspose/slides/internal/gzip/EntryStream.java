package com.aspose.slides.internal.gzip;

import com.aspose.slides.internal.io.MemoryStream;

/** The read-only stream of the uncompressed bytes of one archive entry. */
public class EntryStream extends MemoryStream {
    public EntryStream(byte[] content) {
        super(content, false);
    }
}
