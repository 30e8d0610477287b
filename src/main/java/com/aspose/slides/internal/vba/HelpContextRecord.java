/*
 * Keeps the project help context as a fixed four-byte value. readData requires the size field to
 * be 4 and then reads an unsigned 32-bit value, and writeData writes 4 and then the value after
 * the base class's id.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/** PROJECTHELPCONTEXT: the help topic of the project. */
class HelpContextRecord extends VbaRecord {
    private long helpContext = 0L;

    @Override
    public int getId() {
        return 7;
    }

    public final long getHelpContext() {
        return helpContext;
    }

    public final void setHelpContext(long value) {
        this.helpContext = value;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        long size = imageDataReader.readUInt32();
        // Any other size is rejected before the value is read, so the stream is never read out of
        // step.
        if (size != 4) {
            throw new InvalidRecordException();
        }
        helpContext = imageDataReader.readUInt32();
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        imageWriter.writeUInt32(4L);
        imageWriter.writeUInt32(helpContext);
    }
}
