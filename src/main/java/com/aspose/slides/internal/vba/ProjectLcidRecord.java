/*
 * Record with id 30 holding two 32-bit values, read into lcid and then codePage.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

class ProjectLcidRecord extends VbaRecord {
    private long lcid;
    private long codePage;

    @Override
    public int getId() {
        return 30;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        lcid = imageDataReader.readUInt32();
        codePage = imageDataReader.readUInt32();
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        // Writes a fixed 4 first, whatever lcid held, then the stored codePage masked to its
        // unsigned 32-bit range.
        imageWriter.writeUInt32(4L);
        imageWriter.writeUInt32(this.codePage & 4294967295L);
    }
}
