/*
 * Decodes little-endian integers, floats and booleans from an ImageStream, relying on that
 * stream's convention that a read of 0 bytes means the end. Fixed-size values are gathered into an
 * 8-byte scratch array by a fill loop that keeps reading until enough bytes arrive and throws
 * EndOfStreamException on a short stream. Wider and unsigned values are built from the narrower
 * readers. Closing or disposing the reader closes the stream.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.ms.System.IDisposable;

/** Reads little-endian primitive values from a stream (the .NET BinaryReader). */
public class ImageDataReader implements IDisposable {
    private final ImageStream stream;
    /**
     * Shared by every fixed-size read, so a count passed to fill must not exceed 8, and calls from
     * several threads would overwrite each other's bytes.
     */
    private final byte[] scratch = new byte[8];

    public ImageDataReader(ImageStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("input");
        }
        this.stream = stream;
    }

    public ImageStream getBaseStream() {
        return stream;
    }

    public ImageStream getStream() {
        return stream;
    }

    private void fill(int count) {
        int total = 0;
        // Streams may return fewer bytes than asked, so this loops; bytes already consumed are
        // lost when the end is hit.
        while (total < count) {
            int n = stream.read(scratch, total, count - total);
            if (n == 0) {
                throw new EndOfStreamException("Unable to read beyond the end of the stream.");
            }
            total += n;
        }
    }

    /** The next byte as 0..255, or -1 at the end (the .NET PeekChar/Read style). */
    public int read() {
        // Unlike readByte, the end gives -1 here instead of an exception.
        return stream.readByte();
    }

    public int read(byte[] buffer, int index, int count) {
        return stream.read(buffer, index, count);
    }

    public boolean readBoolean() {
        fill(1);
        return scratch[0] != 0;
    }

    public byte readByte() {
        int b = stream.readByte();
        if (b < 0) {
            throw new EndOfStreamException("Unable to read beyond the end of the stream.");
        }
        return (byte) b;
    }

    public byte readSByte() {
        return readByte();
    }

    /** Up to count bytes; fewer only at the end of the stream. */
    public byte[] readBytes(int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        byte[] result = new byte[count];
        int total = 0;
        while (total < count) {
            int n = stream.read(result, total, count - total);
            if (n == 0) {
                break;
            }
            total += n;
        }
        // A short stream yields a trimmed copy rather than an exception, unlike the fixed-size
        // readers; e.g. asking for 10 with 6 left returns 6 bytes.
        if (total < count) {
            byte[] shorter = new byte[total];
            System.arraycopy(result, 0, shorter, 0, total);
            return shorter;
        }
        return result;
    }

    public short readInt16() {
        fill(2);
        // Bytes 0x01, 0x02 give 0x0201 = 513; the cast keeps the sign, so 0xFF, 0xFF gives -1.
        return (short) ((scratch[0] & 0xFF) | (scratch[1] & 0xFF) << 8);
    }

    public short readShort() {
        return readInt16();
    }

    public int readUInt16() {
        // Masking turns that -1 into 65535.
        return readInt16() & 0xFFFF;
    }

    public char readChar16() {
        return (char) readUInt16();
    }

    public int readInt32() {
        fill(4);
        return (scratch[0] & 0xFF) | (scratch[1] & 0xFF) << 8 | (scratch[2] & 0xFF) << 16 | (scratch[3] & 0xFF) << 24;
    }

    public int readInt() {
        return readInt32();
    }

    public long readUInt32() {
        return readInt32() & 0xFFFFFFFFL;
    }

    public long readInt64() {
        long low = readInt32() & 0xFFFFFFFFL;
        long high = readInt32() & 0xFFFFFFFFL;
        // The first four bytes form the low half; masking both halves stops sign extension of the
        // low word from filling the high bits.
        return low | high << 32;
    }

    public long readUInt64() {
        return readInt64();
    }

    public float readSingle() {
        return Float.intBitsToFloat(readInt32());
    }

    public double readDouble() {
        return Double.longBitsToDouble(readInt64());
    }

    public void close() {
        stream.close();
    }

    public void dispose() {
        close();
    }
}
