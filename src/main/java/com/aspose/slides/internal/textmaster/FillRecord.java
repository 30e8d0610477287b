/*
 * Holds a fixed 32-byte record of six unsigned 32-bit values and two signed 32-bit values (shape,
 * then flags), read and written in field order with header type 61735. Accessors cover width,
 * size, height, shape and four flag bits. offsetX, depth and extra are only carried from read to
 * write.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;

public class FillRecord extends Record {
    private long offsetX;
    private long width;
    private long size;
    private long height;
    private long depth;
    private long extra;
    private int shape;
    private int flags;

    public FillRecord() {
        getRecordHeader().setType(61735);
    }

    @Override
    public int getLength() {
        // Six 4-byte unsigned values plus two 4-byte ints: 6 * 4 + 2 * 4 = 32.
        return 32;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        offsetX = reader.readUInt32();
        width = reader.readUInt32();
        size = reader.readUInt32();
        height = reader.readUInt32();
        depth = reader.readUInt32();
        extra = reader.readUInt32();
        shape = reader.readInt32();
        flags = reader.readInt32();
    }

    @Override
    public void writeData(com.aspose.slides.internal.io.ImageWriter writer) {
        writer.writeUInt32(offsetX & 0xffffffffL);
        writer.writeUInt32(width & 0xffffffffL);
        writer.writeUInt32(size & 0xffffffffL);
        writer.writeUInt32(height & 0xffffffffL);
        writer.writeUInt32(depth & 0xffffffffL);
        writer.writeUInt32(extra & 0xffffffffL);
        writer.writeInt32(shape);
        writer.writeInt32(flags);
    }

    public final boolean isFilled() {
        // Flag bits: filled 1, dashed 2, edge visible 8, rounded 16; bit 4 and bits above 16 are
        // left as read.
        return (flags & 1) == 1;
    }

    public final boolean isDashed() {
        return (flags & 2) == 2;
    }

    public final boolean isEdgeVisible() {
        return (flags & 8) == 8;
    }

    public final boolean isRounded() {
        return (flags & 16) == 16;
    }

    public final void setFilled(boolean value) {
        flags = value ? flags | 1 : flags & ~1;
    }

    public final void setDashed(boolean value) {
        flags = value ? flags | 2 : flags & ~2;
    }

    public final void setEdgeVisible(boolean value) {
        flags = value ? flags | 8 : flags & ~8;
    }

    public final void setRounded(boolean value) {
        flags = value ? flags | 16 : flags & ~16;
    }

    public final long getWidth() {
        return width;
    }

    public final void setWidth(long value) {
        width = value;
    }

    public final int getSize() {
        // Narrows the stored unsigned value to int, so 4294967295 comes back as -1.
        return (int) size;
    }

    public final void setSize(int value) {
        // Masking turns a negative int into its unsigned form: setSize(-1) stores 4294967295,
        // which getSize returns as -1 again.
        size = value & 0xffffffffL;
    }

    public final long getHeight() {
        return height;
    }

    public final void setHeight(long value) {
        height = value;
    }

    public final int getShape() {
        return shape;
    }

    public final void setShape(int value) {
        shape = value;
    }
}
