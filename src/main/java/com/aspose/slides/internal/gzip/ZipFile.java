package com.aspose.slides.internal.gzip;

import com.aspose.slides.internal.io.ImageStream;

/** A zip file read into memory; its entries are {@link ZipEntry} objects. */
public class ZipFile extends Archive {
    /** Reads a zip file from the stream's current position; throws ZipException for other data. */
    public static ZipFile read(ImageStream stream) {
        ZipFile file = new ZipFile();
        file.load(stream);
        return file;
    }

    @Override
    protected ArchiveFormatException formatError(String message, Throwable cause) {
        return new ZipException(message, cause);
    }

    @Override
    protected ArchiveEntry wrap(ArchiveEntry entry) {
        return new ZipEntry(entry.getName(), entry.getContent());
    }

    /** The entry of exactly this name, or null. */
    public ZipEntry getEntry(String fileName) {
        return (ZipEntry) findEntry(fileName);
    }
}
