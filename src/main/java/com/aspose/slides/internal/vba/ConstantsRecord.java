package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/**
 * PROJECTCONSTANTS: the conditional compilation constants, once in the project's code page and once in UTF-16 (after the reserved
 * marker 60).
 */
class ConstantsRecord extends VbaRecord {
    private String text;
    private String unicodeText;
    private final int codePage;

    ConstantsRecord(int codePage) {
        this.codePage = codePage;
    }

    @Override
    public int getId() {
        return 12;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        this.text = value;
    }

    public final String getUnicodeText() {
        return unicodeText;
    }

    public final void setUnicodeText(String value) {
        this.unicodeText = value;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        int size = (int) imageDataReader.readUInt32();
        text = RecordReader.readString(imageDataReader, size, codePage);
        if (imageDataReader.readUInt16() != 60) {
            throw new InvalidRecordException();
        }
        int unicodeSize = (int) imageDataReader.readUInt32();
        unicodeText = RecordReader.readEncodedString(imageDataReader, unicodeSize, Encoding.getUnicode());
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        StringEncoder.writeString(imageWriter, text, codePage);
        imageWriter.writeUInt16(60);
        StringEncoder.writeEncodedString(imageWriter, unicodeText, Encoding.getUnicode());
    }
}
