/*
 * Holds a fixed 20-byte record: four unsigned 32-bit values (left, top, right, bottom) followed by
 * a 32-bit flag word, read and written in that order. The constructor stamps header type 61760.
 * Each flag setter toggles a single bit and leaves the others as they were read.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;

public class BoundsRecord extends Record {
    private long left;
    private long top;
    private long right;
    private long bottom;
    private int flags;

    @Override
    public int getLength() {
        // Four 4-byte unsigned values plus one 4-byte flag word: 4 * 4 + 4 = 20.
        return 20;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        left = reader.readUInt32();
        top = reader.readUInt32();
        right = reader.readUInt32();
        bottom = reader.readUInt32();
        flags = reader.readInt32();
    }

    @Override
    public void writeData(com.aspose.slides.internal.io.ImageWriter writer) {
        // Masking keeps only the low 32 bits, so a coordinate set to 0x100000005 is written as 5.
        writer.writeUInt32(left & 0xffffffffL);
        writer.writeUInt32(top & 0xffffffffL);
        writer.writeUInt32(right & 0xffffffffL);
        writer.writeUInt32(bottom & 0xffffffffL);
        writer.writeInt32(flags);
    }

    public BoundsRecord() {
        getRecordHeader().setType(61760);
    }

    public final long getLeft() {
        return left;
    }

    public final void setLeft(long value) {
        left = value;
    }

    public final long getTop() {
        return top;
    }

    public final void setTop(long value) {
        top = value;
    }

    public final long getRight() {
        return right;
    }

    public final void setRight(long value) {
        right = value;
    }

    public final long getBottom() {
        return bottom;
    }

    public final void setBottom(long value) {
        bottom = value;
    }

    public final void setMirrored(boolean value) {
        // Bits used here: enabled 1, selectable 2, mirrored 4, anchored 8; this class has no
        // getters for them.
        flags = value ? flags | 4 : flags & ~4;
    }

    public final void setAnchored(boolean value) {
        flags = value ? flags | 8 : flags & ~8;
    }

    public final void setSelectable(boolean value) {
        flags = value ? flags | 2 : flags & ~2;
    }

    public final void setEnabled(boolean value) {
        flags = value ? flags | 1 : flags & ~1;
    }
}
