/*
 * Record with id 28 carrying the same text twice. The first copy is in bytes of the project code
 * page; the second follows a 16-bit marker 72 and is Unicode-encoded. On read each copy is
 * preceded by a 32-bit byte count, and writeData emits the two parts in the same order with the
 * marker between them.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.textencoding.UnicodeEncoding;

class ProjectDocStringRecord extends VbaRecord {
    private long textOffset;
    private long encodedTextOffset;
    private String text;
    private String encodedText;
    private final int codePage;

    public ProjectDocStringRecord(int i) {
        this.codePage = i;
    }

    /**
     * Sets both copies to the same string, so a newly built record writes matching code-page and
     * Unicode text.
     */
    public ProjectDocStringRecord(int i, String str) {
        this.codePage = i;
        this.text = str;
        this.encodedText = str;
    }

    @Override
    public int getId() {
        return 28;
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        textOffset = imageDataReader.readUInt32();
        text = RecordReader.readString(imageDataReader, (int) textOffset, this.codePage);
        // Any other value here throws InvalidRecordException before the second count is read.
        if ((imageDataReader.readUInt16() & 65535) != 72) {
            throw new InvalidRecordException();
        }
        encodedTextOffset = imageDataReader.readUInt32();
        encodedText = RecordReader.readEncodedString(imageDataReader, (int) encodedTextOffset, UnicodeEncoding.getUnicode());
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        StringEncoder.writeString(imageWriter, text, this.codePage);
        imageWriter.writeUInt16(72);
        StringEncoder.writeEncodedString(imageWriter, encodedText, UnicodeEncoding.getUnicode());
    }
}
