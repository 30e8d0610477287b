/*
 * Encodes primitive values as little-endian bytes and writes them straight to an ImageStream.
 * Every integer and floating-point overload goes through one helper that fills an 8-byte scratch
 * array, while bytes, booleans and arrays go to the stream directly. Nothing is buffered here, so
 * flush, getBaseStream and close only pass flush and close on to the stream.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;

/** Writes little-endian primitive values to a stream (the .NET BinaryWriter). */
public class ImageWriter implements IDisposable {
    private final ImageStream stream;
    private final byte[] scratch = new byte[8];

    public ImageWriter(ImageStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("output");
        }
        this.stream = stream;
    }

    public ImageStream getBaseStream() {
        // Flushes first so the stream reflects every value written before the caller uses it.
        flush();
        return stream;
    }

    public ImageStream getStream() {
        return getBaseStream();
    }

    private void put(long value, int size) {
        for (int i = 0; i < size; i++) {
            // Unsigned shifts take byte i from bits 8i to 8i+7, lowest first: 0x01020304 with size
            // 4 gives 04 03 02 01. Only the low size bytes are kept, so writeUInt32(0xFFFFFFFFL)
            // gives FF FF FF FF and writeShort(0x12345) gives 45 23.
            scratch[i] = (byte) (value >>> (8 * i));
        }
        stream.write(scratch, 0, size);
    }

    public void write(byte[] buffer) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        stream.write(buffer, 0, buffer.length);
    }

    public void write(byte[] buffer, int index, int count) {
        stream.write(buffer, index, count);
    }

    public void writeBytes(byte[] buffer) {
        write(buffer);
    }

    public void write(byte value) {
        stream.writeByte(value);
    }

    public void writeByte(byte value) {
        stream.writeByte(value);
    }

    public void writeByte(int value) {
        stream.writeByte((byte) value);
    }

    public void write(boolean value) {
        // true is stored as byte 1 and false as 0; ImageDataReader.readBoolean treats any non-zero
        // byte as true.
        stream.writeByte((byte) (value ? 1 : 0));
    }

    public void write(short value) {
        put(value, 2);
    }

    public void writeShort(int value) {
        put(value, 2);
    }

    public void writeInt16(int value) {
        put(value, 2);
    }

    public void writeUInt16(int value) {
        put(value, 2);
    }

    public void write(int value) {
        put(value, 4);
    }

    public void writeInt(int value) {
        put(value, 4);
    }

    public void writeInt32(int value) {
        put(value, 4);
    }

    public void writeUInt32(long value) {
        put(value, 4);
    }

    public void write(long value) {
        put(value, 8);
    }

    public void writeInt64(long value) {
        put(value, 8);
    }

    public void write(float value) {
        // Writes the IEEE 754 bit pattern, which ImageDataReader.readSingle turns back with
        // Float.intBitsToFloat.
        put(Float.floatToIntBits(value), 4);
    }

    public void writeSingle(float value) {
        put(Float.floatToIntBits(value), 4);
    }

    public void write(double value) {
        put(Double.doubleToLongBits(value), 8);
    }

    public void writeDouble(double value) {
        put(Double.doubleToLongBits(value), 8);
    }

    public long seek(int offset, int origin) {
        return stream.seek(offset, origin);
    }

    public void flush() {
        stream.flush();
    }

    public void close() {
        flush();
        stream.close();
    }

    public void dispose() {
        close();
    }
}
