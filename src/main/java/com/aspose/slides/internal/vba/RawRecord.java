/*
 * Keeps a dir-stream record without interpreting it. It holds the id and a data array made of the
 * 32-bit size, low byte first, followed by the payload, so writing repeats the bytes that were
 * read.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/** A record kept as read: its id and the bytes that follow it, written back unchanged. */
class RawRecord extends VbaRecord {
    private int id;
    private byte[] data = new byte[0];

    RawRecord() {
    }

    /**
     * writeData emits data as given, so a caller's array must already start with the four size
     * bytes.
     */
    RawRecord(int id, byte[] data) {
        this.id = id;
        this.data = data.clone();
    }

    /** Reads a record of the form id, 32-bit size, data. */
    static RawRecord readSized(ImageDataReader reader) {
        RawRecord record = new RawRecord();
        record.id = reader.readUInt16();
        record.readData(reader);
        return record;
    }

    @Override
    public int getId() {
        return id;
    }

    public final byte[] getData() {
        return data.clone();
    }

    @Override
    void read(ImageDataReader imageDataReader) {
        // This overrides the checked read in VbaRecord: any id is accepted and kept, so one class
        // can hold any record type.
        id = imageDataReader.readUInt16();
        readData(imageDataReader);
    }

    @Override
    protected void readData(ImageDataReader imageDataReader) {
        long size = imageDataReader.readUInt32();
        byte[] bytes = imageDataReader.readBytes((int) size);
        // The size is stored again ahead of the payload because writeData emits only data; a
        // 3-byte payload gives 7 bytes, starting 03 00 00 00.
        data = new byte[4 + bytes.length];
        for (int i = 0; i < 4; i++) {
            data[i] = (byte) (size >> (8 * i));
        }
        System.arraycopy(bytes, 0, data, 4, bytes.length);
    }

    @Override
    protected void writeData(ImageWriter imageWriter) {
        imageWriter.write(data);
    }
}
