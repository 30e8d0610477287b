/*
 * Holds a fixed 32-byte record with header type 61751. It holds a 32-bit flag word, six 32-bit
 * floats (m11, m12, m21, m22, dx, dy) and a trailing unsigned tag. The floats are kept in memory
 * as Java floats and converted to and from their 32-bit patterns only in readData and writeData.
 * Getters read back three flag bits, while setters write seven.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.ms.System.BitConverter;

public class MatrixRecord extends Record {
    private long tag;
    private int flags;
    private float m11;
    private float m12;
    private float m21;
    private float m22;
    private float dx;
    private float dy;

    public MatrixRecord() {
        getRecordHeader().setType(61751);
    }

    @Override
    public int getLength() {
        // One flag int, six floats and one tag, each 4 bytes: 8 * 4 = 32.
        return 32;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        // On disk the flags come first and the tag last, which differs from the field declaration
        // order; readData and writeData must keep the same order.
        flags = reader.readInt32();
        // floats are stored as their raw 32-bit patterns
        m11 = BitConverter.toSingle(BitConverter.getUIntBytes(reader.readUInt32()), 0);
        m12 = BitConverter.toSingle(BitConverter.getUIntBytes(reader.readUInt32()), 0);
        m21 = BitConverter.toSingle(BitConverter.getUIntBytes(reader.readUInt32()), 0);
        m22 = BitConverter.toSingle(BitConverter.getUIntBytes(reader.readUInt32()), 0);
        dx = BitConverter.toSingle(BitConverter.getUIntBytes(reader.readUInt32()), 0);
        dy = BitConverter.toSingle(BitConverter.getUIntBytes(reader.readUInt32()), 0);
        tag = reader.readUInt32();
    }

    @Override
    public void writeData(com.aspose.slides.internal.io.ImageWriter writer) {
        // Each float is turned into its bytes and reread as an unsigned 32-bit value, the reverse
        // of the conversion in readData.
        writer.writeInt32(flags);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getFloatBytes(m11), 0) & 0xffffffffL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getFloatBytes(m12), 0) & 0xffffffffL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getFloatBytes(m21), 0) & 0xffffffffL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getFloatBytes(m22), 0) & 0xffffffffL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getFloatBytes(dx), 0) & 0xffffffffL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getFloatBytes(dy), 0) & 0xffffffffL);
        writer.writeUInt32(tag & 0xffffffffL);
    }

    public final boolean isEnabled() {
        // isEnabled, isLocked and isSelected test bits 1, 2 and 4, which are written by setActive,
        // setItalic and setBold respectively.
        return (flags & 1) == 1;
    }

    public final boolean isLocked() {
        return (flags & 2) == 2;
    }

    public final boolean isSelected() {
        return (flags & 4) == 4;
    }

    public final void setActive(boolean value) {
        flags = value ? flags | 1 : flags & ~1;
    }

    public final void setItalic(boolean value) {
        flags = value ? flags | 2 : flags & ~2;
    }

    public final void setBold(boolean value) {
        flags = value ? flags | 4 : flags & ~4;
    }

    public final void setVisible(boolean value) {
        // Bits 8, 16, 128 and 64 are written by setVisible, setClipped, setPinned and setFilled
        // and have no matching getter; bit 32 is never touched.
        flags = value ? flags | 8 : flags & ~8;
    }

    public final void setClipped(boolean value) {
        flags = value ? flags | 16 : flags & ~16;
    }

    public final void setPinned(boolean value) {
        flags = value ? flags | 128 : flags & ~128;
    }

    public final void setFilled(boolean value) {
        flags = value ? flags | 64 : flags & ~64;
    }

    public final float getM11() {
        return m11;
    }

    public final void setM11(float value) {
        m11 = value;
    }

    public final float getM12() {
        return m12;
    }

    public final void setM12(float value) {
        m12 = value;
    }

    public final float getM21() {
        return m21;
    }

    public final void setM21(float value) {
        m21 = value;
    }

    public final float getM22() {
        return m22;
    }

    public final void setM22(float value) {
        m22 = value;
    }

    public final float getDx() {
        return dx;
    }

    public final void setDx(float value) {
        dx = value;
    }

    public final float getDy() {
        return dy;
    }

    public final void setDy(float value) {
        dy = value;
    }

    /**
     * The tag is a raw unsigned 32-bit value, and writeData keeps only its low 32 bits.
     */
    public final long getTag() {
        return tag;
    }

    public final void setTag(long value) {
        tag = value;
    }
}
