package com.aspose.slides.internal.gzip;

import com.aspose.slides.internal.io.ImageStream;

/** One entry of a zip archive: its path inside the archive, its size and CRC-32, and its bytes. */
public abstract class ZipArchiveEntry {
    /** The path inside the archive, with '/' separators and no leading '/'. */
    public abstract String getPath();

    /** The CRC-32 of the uncompressed bytes (0..0xFFFFFFFF). */
    public abstract long getCrc();

    /** The uncompressed size in bytes. */
    public abstract long getSize();

    /** A new stream over the uncompressed bytes; the caller disposes it. */
    public abstract EntryStream openStream();

    /** Writes the uncompressed bytes to target at its current position. */
    public abstract void writeTo(ImageStream target);
}
