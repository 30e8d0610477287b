package com.aspose.slides.internal.textoutput;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.Arrays;

/**
 * A growable byte buffer that a writer fills for one owner at a time. open starts writing at a
 * position (the bytes before it are kept) for the given owner.
 */
public class WriteBuffer {
    private byte[] data = new byte[256];
    private int length;
    private int position;
    private Object owner;

    /** Starts writing at position for owner. */
    public void open(long position, Object owner) {
        if (position < 0 || position > length) {
            throw new ArgumentOutOfRangeException("position");
        }
        this.position = (int) position;
        this.owner = owner;
    }

    public boolean isOpen() {
        return owner != null;
    }

    public Object getOwner() {
        return owner;
    }

    public void close() {
        owner = null;
    }

    public long getPosition() {
        return position;
    }

    public long getLength() {
        return length;
    }

    public void writeByte(int value) {
        ensureOpen();
        grow(position + 1);
        data[position++] = (byte) value;
        length = Math.max(length, position);
    }

    /** Writes value in 16 bits, low byte first. */
    public void writeWord(WordValue value) {
        writeByte(value.getValue());
        writeByte(value.getValue() >> 8);
    }

    public void write(byte[] bytes, int offset, int count) {
        ensureOpen();
        grow(position + count);
        System.arraycopy(bytes, offset, data, position, count);
        position += count;
        length = Math.max(length, position);
    }

    /** A copy of the bytes written so far. */
    public byte[] toArray() {
        return Arrays.copyOf(data, length);
    }

    private void ensureOpen() {
        if (owner == null) {
            throw new InvalidOperationException("The buffer is not open.");
        }
    }

    private void grow(int size) {
        if (size > data.length) {
            data = Arrays.copyOf(data, Math.max(size, data.length * 2));
        }
    }
}
