package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/** PROJECTCODEPAGE: the code page of the project's byte strings. */
class CodePageRecord extends VbaRecord {
    private int codePage = 1252;

    @Override
    public int getId() {
        return 3;
    }

    public final int getCodePage() {
        return codePage;
    }

    public final void setCodePage(int value) {
        this.codePage = value;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        long size = imageDataReader.readUInt32();
        if (size != 2) {
            throw new InvalidRecordException();
        }
        codePage = imageDataReader.readUInt16();
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        imageWriter.writeUInt32(2L);
        imageWriter.writeUInt16(codePage);
    }
}
