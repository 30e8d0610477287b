/*
 * Holds the dir stream's platform record, id 1: a 32-bit size that must be 4, then the 32-bit
 * platform value, which is 1 until it is read or set.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/** PROJECTSYSKIND: the platform the project was saved on (0 Win16, 1 Win32, 2 Mac, 3 Win64). */
class SysKindRecord extends VbaRecord {
    private long sysKind = 1L;

    @Override
    public int getId() {
        return 1;
    }

    public final long getSysKind() {
        return sysKind;
    }

    public final void setSysKind(long value) {
        this.sysKind = value;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        long size = imageDataReader.readUInt32();
        // A size other than 4 is rejected rather than skipped, since exactly four value bytes are
        // read.
        if (size != 4) {
            throw new InvalidRecordException();
        }
        sysKind = imageDataReader.readUInt32();
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        imageWriter.writeUInt32(4L);
        imageWriter.writeUInt32(sysKind);
    }
}
