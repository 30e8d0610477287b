/*
 * Keeps the project locale, as record id 2 followed by a size field that must be 4 and an unsigned
 * 32-bit value. writeData always writes 4 as the size, so the output keeps this fixed layout.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/** PROJECTLCID: the locale of the project (0x409). */
class LcidRecord extends VbaRecord {
    private long lcid = 0x409L;

    @Override
    public int getId() {
        return 2;
    }

    public final long getLcid() {
        return lcid;
    }

    public final void setLcid(long value) {
        this.lcid = value;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        long size = imageDataReader.readUInt32();
        // Any other size throws before the value is read.
        if (size != 4) {
            throw new InvalidRecordException();
        }
        lcid = imageDataReader.readUInt32();
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        imageWriter.writeUInt32(4L);
        imageWriter.writeUInt32(lcid);
    }
}
