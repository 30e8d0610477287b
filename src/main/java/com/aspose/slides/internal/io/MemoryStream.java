/*
 * Keeps stream content in a byte array between origin and length. Position and capacity are
 * absolute indexes into that array, and every public position or length is reported relative to
 * origin. The no-array constructors make an expandable stream that grows through ensureCapacity.
 * The array constructors use the caller's array in place as a fixed window that writes cannot grow
 * past. Closing only clears the open and writable flags, so toArray and getBuffer still work
 * afterwards, while calls that check ensureOpen throw ObjectDisposedException.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;

/**
 * A stream over a byte array: growable when made empty, fixed-size over a given array (which may
 * be read-only).
 */
public class MemoryStream extends ImageStream {
    private byte[] buffer;
    /**
     * Start of the stream's window in buffer; non-zero only through the index constructors, e.g.
     * index 4, count 10 gives origin 4, length 14, capacity 14.
     */
    private final int origin;
    private int position;
    /**
     * Absolute end of content, exclusive; capacity is the absolute end that writes may reach
     * without growing.
     */
    private int length;
    private int capacity;
    private final boolean expandable;
    private boolean writable;
    private boolean open = true;

    public MemoryStream() {
        this(0);
    }

    public MemoryStream(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        buffer = new byte[capacity];
        this.capacity = capacity;
        origin = 0;
        expandable = true;
        writable = true;
    }

    public MemoryStream(byte[] buffer) {
        this(buffer, true);
    }

    public MemoryStream(byte[] buffer, boolean writable) {
        // A null array is passed on so the four-argument constructor can report
        // ArgumentNullException.
        this(buffer, 0, buffer == null ? 0 : buffer.length, writable);
    }

    public MemoryStream(byte[] buffer, int index, int count) {
        this(buffer, index, count, true);
    }

    public MemoryStream(byte[] buffer, int index, int count, boolean writable) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        // Written as buffer.length - index < count so a large index plus count cannot overflow
        // int.
        if (index < 0 || count < 0 || buffer.length - index < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array.");
        }
        this.buffer = buffer;
        this.origin = index;
        this.position = index;
        this.length = index + count;
        this.capacity = index + count;
        this.expandable = false;
        this.writable = writable;
    }

    private void ensureOpen() {
        if (!open) {
            throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
        }
    }

    public boolean canRead() {
        return open;
    }

    public boolean canSeek() {
        return open;
    }

    public boolean canWrite() {
        return writable && open;
    }

    public void flush() {
    }

    public long getLength() {
        ensureOpen();
        return length - origin;
    }

    public long getPosition() {
        ensureOpen();
        return position - origin;
    }

    public void setPosition(long value) {
        ensureOpen();
        if (value < 0 || value > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
        }
        position = origin + (int) value;
    }

    public int getCapacity() {
        return capacity - origin;
    }

    public void setCapacity(int value) {
        ensureOpen();
        // length - origin is the content size, and capacity may not drop below it.
        if (value < length - origin) {
            throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
        }
        // A fixed stream accepts only its current capacity, as a no-op.
        if (!expandable && value != getCapacity()) {
            throw new NotSupportedException("Memory stream is not expandable.");
        }
        if (expandable && value != capacity) {
            byte[] grown = new byte[value];
            // Only the first length bytes are copied; origin is 0 here because only the capacity
            // constructor makes an expandable stream.
            System.arraycopy(buffer, 0, grown, 0, length);
            buffer = grown;
            capacity = value;
        }
    }

    private void ensureCapacity(int needed) {
        if (needed > capacity) {
            // At least 256 bytes and at least double the old capacity: needing 10 from 0 gives
            // 256, needing 301 from 300 gives 600. On a fixed stream setCapacity throws
            // NotSupportedException.
            int size = Math.max(Math.max(needed, 256), capacity * 2);
            setCapacity(size);
        }
    }

    public int read(byte[] target, int offset, int count) {
        ensureOpen();
        if (target == null) {
            throw new ArgumentNullException("buffer");
        }
        if (offset < 0 || count < 0 || target.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array.");
        }
        // Negative when the position was sought past the end, which the next check turns into a
        // 0-byte read.
        int n = Math.min(length - position, count);
        if (n <= 0) {
            return 0;
        }
        System.arraycopy(buffer, position, target, offset, n);
        position += n;
        return n;
    }

    @Override
    public int readByte() {
        ensureOpen();
        return position >= length ? -1 : buffer[position++] & 0xFF;
    }

    public long seek(long offset, int loc) {
        ensureOpen();
        long base;
        switch (loc) {
            case SEEK_BEGIN:
                base = origin;
                break;
            case SEEK_CURRENT:
                base = position;
                break;
            case SEEK_END:
                base = length;
                break;
            default:
                throw new ArgumentException("Invalid seek origin.");
        }
        // The target is checked against origin, not 0, so the window start cannot be passed;
        // seeking beyond length is allowed and only extends the stream once something is written.
        long target = base + offset;
        if (target < origin) {
            throw new IOException("An attempt was made to move the position before the beginning of the stream.");
        }
        position = (int) target;
        return position - origin;
    }

    public void setLength(long value) {
        ensureOpen();
        if (!writable) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        if (value < 0 || value > Integer.MAX_VALUE - origin) {
            throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        int newLength = origin + (int) value;
        if (newLength > capacity) {
            // Growing past capacity gets zeroed space from the new array; growing within capacity
            // clears old bytes that an earlier truncation left behind.
            ensureCapacity(newLength);
        } else if (newLength > length) {
            java.util.Arrays.fill(buffer, length, newLength, (byte) 0);
        }
        length = newLength;
        // Truncation pulls the position back to the new end.
        if (position > newLength) {
            position = newLength;
        }
    }

    public void write(byte[] source, int offset, int count) {
        ensureOpen();
        if (source == null) {
            throw new ArgumentNullException("buffer");
        }
        if (offset < 0 || count < 0 || source.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array.");
        }
        if (!writable) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        // Absolute end of this write; e.g. with position 10, count 5 and length 8, length grows to
        // 15 after bytes 8 and 9, skipped by a seek past the end, are zeroed.
        int end = position + count;
        if (end > length) {
            if (end > capacity) {
                if (!expandable) {
                    throw new NotSupportedException("Memory stream is not expandable.");
                }
                ensureCapacity(end);
            }
            if (position > length) {
                java.util.Arrays.fill(buffer, length, position, (byte) 0);
            }
            length = end;
        }
        System.arraycopy(source, offset, buffer, position, count);
        position = end;
    }

    @Override
    public void writeByte(byte value) {
        write(new byte[] {value}, 0, 1);
    }

    /** A copy of the stream's content (also after it is closed). */
    public byte[] toArray() {
        // No ensureOpen here, so the content stays readable after close; the copy starts at
        // origin, leaving out bytes before the window.
        byte[] copy = new byte[length - origin];
        System.arraycopy(buffer, origin, copy, 0, copy.length);
        return copy;
    }

    /** The array behind the stream, possibly longer than the content. */
    public byte[] getBuffer() {
        return buffer;
    }

    public void writeTo(ImageStream stream) {
        ensureOpen();
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        // Writes only the content window, not the spare capacity that getBuffer also exposes.
        stream.write(buffer, origin, length - origin);
    }

    @Override
    public void close() {
        // Also clears writable so canWrite reports false; the buffer is kept for toArray and
        // getBuffer.
        open = false;
        writable = false;
    }
}
