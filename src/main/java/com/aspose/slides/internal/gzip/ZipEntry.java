package com.aspose.slides.internal.gzip;

import com.aspose.slides.internal.io.ImageStream;

/** An entry of a {@link ZipFile}. */
public class ZipEntry extends ArchiveEntry {
    public ZipEntry(String fileName, byte[] content) {
        super(fileName, content);
    }

    /** The name of the entry inside the archive. */
    public String getFileName() {
        return getName();
    }

    public long getUncompressedSize() {
        return getSize();
    }

    /** A new reader over the uncompressed bytes; its read gives 0 at the end. */
    public ZipEntryReader openReader() {
        return new ZipEntryReader(getContent());
    }

    /** A new stream over the uncompressed bytes (as {@link #openStream()}). */
    public EntryStream openRead() {
        return openStream();
    }

    /** Writes the uncompressed bytes to target. */
    public void extract(ImageStream target) {
        readTo(target);
    }
}
