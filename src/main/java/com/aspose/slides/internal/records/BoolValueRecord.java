package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.textmaster.SubRecord;

/**
 * A time variant atom holding a Boolean: a type byte (0) followed by the value, 2 bytes in all.
 */
public class BoolValueRecord extends SubRecord {
    /** The type byte that marks this kind of value. */
    public static final byte VALUE_TYPE = 0;

    private boolean value;

    public BoolValueRecord() {
    }

    public BoolValueRecord(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }

    @Override
    public int getLength() {
        return 2;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        reader.readByte();
        value = reader.readByte() != 0;
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeByte(VALUE_TYPE);
        writer.writeByte(value ? 1 : 0);
    }
}
