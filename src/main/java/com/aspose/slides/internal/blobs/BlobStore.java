package com.aspose.slides.internal.blobs;

import com.aspose.slides.internal.gzip.ZipArchiveEntry;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * Makes the data sources of a presentation's media blobs. Data is kept in memory, except where
 * it stays in the package it was read from (the package is kept locked for it) or in the stream
 * the caller handed over.
 */
public final class BlobStore {
    /**
     * A read-only source over the bytes, which it keeps as they are.
     */
    public BlobDataSource createFromBytes(byte[] data) {
        return new BytesSource(data, false);
    }

    /**
     * A source over the bytes; a writable one hands out writable streams. A source that may not
     * keep the caller's array works on a copy of it.
     */
    public BlobDataSource createFromData(byte[] data, boolean writable, boolean keepArray) {
        return new BytesSource(keepArray ? data : data.clone(), writable);
    }

    /**
     * A source over a package entry. With the package locked the entry is read each time the
     * data is needed; otherwise its bytes are read now.
     */
    public BlobDataSource createFromStorage(ZipArchiveEntry entry, boolean lockPackage) {
        if (lockPackage) {
            return new EntrySource(entry);
        }
        MemoryStream stream = new MemoryStream();
        try {
            entry.writeTo(stream);
            return new BytesSource(stream.toArray(), false);
        } finally {
            stream.dispose();
        }
    }

    /**
     * A source over the caller's stream, which stays the caller's: the data is read from its
     * start each time it is needed.
     */
    public BlobDataSource createFromStream(ImageStream stream) {
        return new StreamSource(stream);
    }

    private static final class BytesSource extends BlobDataSource {
        private final byte[] data;
        private final boolean writable;

        BytesSource(byte[] data, boolean writable) {
            this.data = data;
            this.writable = writable;
        }

        @Override
        public ImageStream openStream() {
            return new MemoryStream(data, writable);
        }

        @Override
        public byte[] getBytes() {
            return data;
        }
    }

    private static final class EntrySource extends BlobDataSource {
        private final ZipArchiveEntry entry;

        EntrySource(ZipArchiveEntry entry) {
            this.entry = entry;
        }

        @Override
        public ImageStream openStream() {
            return entry.openStream();
        }
    }

    private static final class StreamSource extends BlobDataSource {
        private final ImageStream stream;

        StreamSource(ImageStream stream) {
            this.stream = stream;
        }

        @Override
        public ImageStream openStream() {
            return new MemoryStream(StreamUtil.readAllBytes(stream), false);
        }
    }
}
