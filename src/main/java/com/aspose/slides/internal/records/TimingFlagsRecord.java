package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.textmaster.Record;

/**
 * The atom of an animate behaviour (type 0xF134, 12 bytes): the calculation mode, flags telling
 * which properties are given (by, from, to, calculation mode, value list, value type) and the
 * value type (0 string, 1 number, 2 colour).
 */
public class TimingFlagsRecord extends Record {
    public static final int RECORD_TYPE = 0xF134;

    private static final int BY_USED = 1;
    private static final int FROM_USED = 1 << 1;
    private static final int TO_USED = 1 << 2;
    private static final int CALC_MODE_USED = 1 << 3;
    private static final int VALUES_USED = 1 << 4;
    private static final int VALUE_TYPE_USED = 1 << 5;

    private long calcMode;
    private int flags;
    private int valueType;

    public TimingFlagsRecord() {
        super(RECORD_TYPE);
    }

    private void setFlag(int mask, boolean value) {
        flags = value ? flags | mask : flags & ~mask;
    }

    /** Whether the calculation mode is given. */
    public final void setHasTypeCode(boolean value) {
        setFlag(CALC_MODE_USED, value);
    }

    /** The calculation mode (0 discrete, 1 linear, 2 formula). */
    public final void setTypeCodeValue(long value) {
        calcMode = value & 0xFFFFFFFFL;
    }

    public final long getEffectTypeFlag() {
        return calcMode;
    }

    /** Whether the "by" value is given. */
    public final void setHasName(boolean value) {
        setFlag(BY_USED, value);
    }

    /** Whether the "from" value is given. */
    public final void setHasSecondaryName(boolean value) {
        setFlag(FROM_USED, value);
    }

    /** Whether the "to" value is given. */
    public final void setHasTertiaryName(boolean value) {
        setFlag(TO_USED, value);
    }

    /** Whether a list of animation values follows. */
    public final void setHasValues(boolean value) {
        setFlag(VALUES_USED, value);
    }

    /** Whether the value type is given. */
    public final void setHasSubtype(boolean value) {
        setFlag(VALUE_TYPE_USED, value);
    }

    /** The value type: 0 string, 1 number, 2 colour. */
    public final void setSubtypeIndex(int value) {
        valueType = value;
    }

    public final int getEffectSubtypeFlag() {
        return valueType;
    }

    @Override
    public int getLength() {
        return 12;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        calcMode = reader.readUInt32();
        flags = reader.readInt32();
        valueType = reader.readInt32();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeUInt32(calcMode);
        writer.writeInt32(flags);
        writer.writeInt32(valueType);
    }
}
