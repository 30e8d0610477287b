/*
 * Record with id 6 made of two code-page strings separated by a 16-bit marker 61. On read, each
 * string follows its own 32-bit byte count. writeData puts the strings out in the same order with
 * the marker between them.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

class ProjectReferenceRecord extends VbaRecord {
    private long firstOffset;
    private long secondOffset;
    private String firstString;
    private String secondString;
    private final int codePage;

    public ProjectReferenceRecord(int i) {
        this.codePage = i;
    }

    @Override
    public int getId() {
        return 6;
    }

    public final void setFirstString(String value) {
        this.firstString = value;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        // firstOffset and secondOffset hold the byte counts of the strings that follow them.
        firstOffset = imageDataReader.readUInt32();
        firstString = StringDecoder.decode(imageDataReader.readBytes((int) firstOffset), this.codePage);
        // A different marker throws InvalidRecordException before the second string is read.
        if ((imageDataReader.readUInt16() & 65535) != 61) {
            throw new InvalidRecordException();
        }
        secondOffset = imageDataReader.readUInt32();
        secondString = StringDecoder.decode(imageDataReader.readBytes((int) secondOffset), this.codePage);
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        StringEncoder.writeString(imageWriter, firstString, this.codePage);
        imageWriter.writeUInt16(61);
        StringEncoder.writeString(imageWriter, secondString, this.codePage);
    }

    public final void setSecondString(String value) {
        this.secondString = value;
    }
}
