/*
 * Holds a fixed 8-byte record of two unsigned 32-bit values, x then y, with header type 61737.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;

public class OffsetRecord extends Record {
    private long x;
    private long y;

    @Override
    public int getLength() {
        // Two 4-byte values: 2 * 4 = 8.
        return 8;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        x = reader.readUInt32();
        y = reader.readUInt32();
    }

    @Override
    public void writeData(com.aspose.slides.internal.io.ImageWriter writer) {
        // Only the low 32 bits are written, so setX(0x100000001L) is stored as 1.
        writer.writeUInt32(x & 0xffffffffL);
        writer.writeUInt32(y & 0xffffffffL);
    }

    public OffsetRecord() {
        getRecordHeader().setType(61737);
    }

    public final long getX() {
        return x;
    }

    public final void setX(long value) {
        x = value;
    }

    public final long getY() {
        return y;
    }

    public final void setY(long value) {
        y = value;
    }
}
