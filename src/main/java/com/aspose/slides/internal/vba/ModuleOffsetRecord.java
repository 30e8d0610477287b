/*
 * Keeps a module's source offset, as record id 0x31 with a size field that must be 4 and an
 * unsigned 32-bit value. writeData writes the size 4 and then the offset.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/** MODULEOFFSET: where the compressed source starts in the module's stream. */
class ModuleOffsetRecord extends VbaRecord {
    private long offset;

    @Override
    public int getId() {
        return 0x31;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        this.offset = value;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        // A size other than 4 throws before the offset field is read.
        if (imageDataReader.readUInt32() != 4L) {
            throw new InvalidRecordException();
        }
        offset = imageDataReader.readUInt32();
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        imageWriter.writeUInt32(4L);
        imageWriter.writeUInt32(offset);
    }
}
