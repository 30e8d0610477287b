package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.textmaster.SubRecord;

/**
 * A time variant atom holding a 32-bit float: a type byte (2) followed by the value, 5 bytes in all.
 */
public class FloatValueRecord extends SubRecord {
    /** The type byte that marks this kind of value. */
    public static final byte VALUE_TYPE = 2;

    private float value;

    public FloatValueRecord() {
    }

    public FloatValueRecord(float value) {
        this.value = value;
    }

    public final float getValue() {
        return value;
    }

    @Override
    public int getLength() {
        return 5;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        reader.readByte();
        value = reader.readSingle();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeByte(VALUE_TYPE);
        writer.writeSingle(value);
    }
}
