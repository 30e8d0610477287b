/*
 * Record with id 25 holding one code-page string. readData takes a 32-bit byte count and decodes
 * that many bytes, and writeData passes the current value to StringEncoder.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

class ProjectConstantsRecord extends VbaRecord {
    private long valueOffset;
    private String value;
    private final int codePage;

    public ProjectConstantsRecord(int i) {
        this.codePage = i;
    }

    @Override
    public int getId() {
        return 25;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        // valueOffset holds the byte count of the following string.
        valueOffset = imageDataReader.readUInt32();
        value = StringDecoder.decode(imageDataReader.readBytes((int) valueOffset), this.codePage);
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        // Writes value as last read or set through setValue, using the code page fixed at
        // construction.
        StringEncoder.writeString(imageWriter, value, this.codePage);
    }
}
