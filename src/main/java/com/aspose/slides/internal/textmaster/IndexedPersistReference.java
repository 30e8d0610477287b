package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/**
 * Atom of type 1058 (8 bytes): the id of the master whose record holds the slide's layout, the
 * 16-bit index of the layout within that master, and two unused bytes.
 */
public class IndexedPersistReference extends RecordRef {
    public static final int TYPE = 1058;

    private int index;

    public IndexedPersistReference() {
        super(TYPE);
    }

    public final int getIndex() {
        return index;
    }

    /** Only the low 16 bits are kept. */
    public final void setIndex(int value) {
        index = value & 0xFFFF;
    }

    @Override
    public int getLength() {
        return 8;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        setPersistId(reader.readUInt32());
        index = reader.readUInt16();
        reader.readUInt16();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeUInt32(getPersistId());
        writer.writeUInt16(index);
        writer.writeUInt16(0);
    }
}
