/*
 * Record with id 44 made of one 32-bit field and one 16-bit field.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

class ProjectCookieRecord extends VbaRecord {
    private long cookie;
    private int flags;

    @Override
    public int getId() {
        return 44;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        cookie = imageDataReader.readUInt32();
        flags = imageDataReader.readUInt16();
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        // Output is always 2 followed by 65535; the cookie and flags values from readData do not
        // affect it.
        imageWriter.writeUInt32(2L);
        imageWriter.writeUInt16(65535);
    }
}
