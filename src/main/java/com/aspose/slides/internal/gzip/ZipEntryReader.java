package com.aspose.slides.internal.gzip;

/** Reads the uncompressed bytes of a {@link ZipEntry}; read returns 0 once all are read. */
public class ZipEntryReader extends EntryStream {
    public ZipEntryReader(byte[] content) {
        super(content);
    }
}
