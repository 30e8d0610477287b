/*
 * Keeps the project's type library flags, as record id 8 with a size field that must be 4 and an
 * unsigned 32-bit value. The flags stay 0 unless they are read or set.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/** PROJECTLIBFLAGS: the type library flags of the project (0). */
class LibFlagsRecord extends VbaRecord {
    private long libFlags = 0L;

    @Override
    public int getId() {
        return 8;
    }

    public final long getLibFlags() {
        return libFlags;
    }

    public final void setLibFlags(long value) {
        this.libFlags = value;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        long size = imageDataReader.readUInt32();
        // Any other size throws, so records with a different size are rejected instead of skipped.
        if (size != 4) {
            throw new InvalidRecordException();
        }
        libFlags = imageDataReader.readUInt32();
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        imageWriter.writeUInt32(4L);
        imageWriter.writeUInt32(libFlags);
    }
}
