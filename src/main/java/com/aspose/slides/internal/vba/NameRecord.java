/*
 * Record with id 4 holding one string in the project code page. readData takes a 32-bit byte count
 * and decodes that many bytes, and writeData hands the current string to StringEncoder with the
 * same code page.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

public class NameRecord extends VbaRecord {
    private long offset;
    private String stringValue;
    private final int codePage;

    public NameRecord(int i) {
        this.codePage = i;
    }

    @Override
    public int getId() {
        return 4;
    }

    public final void setStringValue(String value) {
        this.stringValue = value;
    }

    public final String getStringValue() {
        return stringValue;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        // The 32-bit value read here is the number of string bytes that follow.
        offset = imageDataReader.readUInt32();
        stringValue = StringDecoder.decode(imageDataReader.readBytes((int) offset), this.codePage);
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        // Only the string and code page are passed on; the count read earlier is not reused.
        StringEncoder.writeString(imageWriter, stringValue, this.codePage);
    }
}
