/*
 * Keeps the locale used to invoke the project, as record id 20 with a four-byte size field and an
 * unsigned 32-bit value. readData replaces the default 0x409 only after checking that the size is
 * 4.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/** PROJECTLCIDINVOKE: the locale used to invoke the project (0x409). */
class LcidInvokeRecord extends VbaRecord {
    private long lcidInvoke = 0x409L;

    @Override
    public int getId() {
        return 20;
    }

    public final long getLcidInvoke() {
        return lcidInvoke;
    }

    public final void setLcidInvoke(long value) {
        this.lcidInvoke = value;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        long size = imageDataReader.readUInt32();
        // A size other than 4 throws, which leaves the default value unchanged.
        if (size != 4) {
            throw new InvalidRecordException();
        }
        lcidInvoke = imageDataReader.readUInt32();
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        imageWriter.writeUInt32(4L);
        imageWriter.writeUInt32(lcidInvoke);
    }
}
