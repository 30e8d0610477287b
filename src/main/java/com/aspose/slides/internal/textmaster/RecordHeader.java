package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.ms.System.StringUtil;

/**
 * The 8-byte header in front of every record: a 4-bit version and a 12-bit instance sharing the
 * first 16-bit word, then the 16-bit record type and the 32-bit length of the body.
 */
public class RecordHeader {
    public static final int SIZE = 8;

    private byte version;
    private short instance;
    private int type;
    private int length;

    public final byte getVersion() {
        return version;
    }

    /** Only the low 4 bits are kept. */
    public final void setVersion(byte value) {
        version = (byte) (value & 0x0F);
    }

    public final short getInstance() {
        return instance;
    }

    /** Only the low 12 bits are kept. */
    public final void setInstance(short value) {
        instance = (short) (value & 0x0FFF);
    }

    /** Same as {@link #setInstance}: the instance numbers records of one type within a parent. */
    public final void setIndex(short value) {
        setInstance(value);
    }

    public final int getType() {
        return type;
    }

    /** Only the low 16 bits are kept, so the type reads back unsigned. */
    public final void setType(int value) {
        type = value & 0xFFFF;
    }

    public final int getRecordType() {
        return type;
    }

    public final void setRecordType(int value) {
        setType(value);
    }

    /** Length of the body that follows the header, in bytes. */
    public final int getLength() {
        return length;
    }

    public final void setLength(int value) {
        length = value;
    }

    /** Version 15 (0xF) marks a container record whose body is a sequence of records. */
    public final boolean isContainer() {
        return version == 0x0F;
    }

    public final void read(ImageDataReader reader) {
        int verAndInstance = reader.readUInt16();
        version = (byte) (verAndInstance & 0x0F);
        instance = (short) ((verAndInstance >> 4) & 0x0FFF);
        type = reader.readUInt16();
        length = reader.readInt32();
    }

    public final void write(ImageWriter writer) {
        writer.writeUInt16(((instance & 0x0FFF) << 4) | (version & 0x0F));
        writer.writeUInt16(type);
        writer.writeInt32(length);
    }

    public final void copyFrom(RecordHeader other) {
        version = other.version;
        instance = other.instance;
        type = other.type;
        length = other.length;
    }

    @Override
    public String toString() {
        return StringUtil.format("Type: {0}, Version: {1}, Instance: {2}, Length: {3}", type, version, instance, length);
    }
}
