/*
 * Holds the dir stream's version record, id 9: a reserved 32-bit 4, a 32-bit major version and a
 * 16-bit minor version, both zero until read or set.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/** PROJECTVERSION: a reserved 4, the major version (32 bits) and the minor version (16 bits). */
class VersionRecord extends VbaRecord {
    private long version;
    private int minorVersion;

    @Override
    public int getId() {
        return 9;
    }

    public final long getVersion() {
        return version;
    }

    /** Sets the major version. */
    public final void setVersion(long value) {
        this.version = value;
    }

    public final int getMinorVersion() {
        return minorVersion;
    }

    public final void setMinorVersion(int value) {
        this.minorVersion = value;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        // The reserved field is checked, not used as a size: six data bytes follow it, not four.
        if (imageDataReader.readUInt32() != 4L) {
            throw new InvalidRecordException();
        }
        version = imageDataReader.readUInt32();
        minorVersion = imageDataReader.readUInt16();
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        // The reserved 4 is written as a constant, so reading and then writing gives the same ten
        // data bytes.
        imageWriter.writeUInt32(4L);
        imageWriter.writeUInt32(version);
        imageWriter.writeUInt16(minorVersion);
    }
}
