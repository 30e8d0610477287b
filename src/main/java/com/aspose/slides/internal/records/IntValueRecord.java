package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.textmaster.SubRecord;

/**
 * A time variant atom holding a 32-bit integer: a type byte (1) followed by the value, 5 bytes in all.
 */
public class IntValueRecord extends SubRecord {
    /** The type byte that marks this kind of value. */
    public static final byte VALUE_TYPE = 1;

    private int value;

    public IntValueRecord() {
    }

    public IntValueRecord(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public int getLength() {
        return 5;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        reader.readByte();
        value = reader.readInt32();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeByte(VALUE_TYPE);
        writer.writeInt32(value);
    }
}
