/*
 * Reads and writes little-endian integers in byte arrays: each byte is masked to 0..255 and
 * shifted into place, lowest byte first, with no bounds check beyond the array's own.
 */
package com.aspose.slides.internal.images;

/** Reads little-endian unsigned integers from byte arrays. */
final class LittleEndian {
    private LittleEndian() {
    }

    static int readUInt16(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
    }

    static long readUInt32(byte[] data, int offset) {
        return (data[offset] & 0xFFL) | (data[offset + 1] & 0xFFL) << 8 | (data[offset + 2] & 0xFFL) << 16
                | (data[offset + 3] & 0xFFL) << 24;
    }

    static long readInt64(byte[] data, int offset) {
        // Shifting the long high word by 32 lets byte 7 set the sign bit, so the result can be
        // negative.
        return readUInt32(data, offset) | readUInt32(data, offset + 4) << 32;
    }

    static void writeUInt32(byte[] data, int offset, long value) {
        for (int i = 0; i < 4; i++) {
            data[offset + i] = (byte) (value >>> (8 * i));
        }
    }
}
