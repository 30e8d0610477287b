package com.aspose.slides.internal.conversion;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Bytes of primitive values and back, little-endian by default (the .NET BitConverter on the
 * usual hardware); the methods with a littleEndian flag read either order.
 */
public class BitConverter {
    public static final boolean IS_LITTLE_ENDIAN = true;

    protected BitConverter() {
    }

    /**
     * In little-endian order byte i comes from startIndex + size - 1 - i, so the last byte is
     * shifted in first and ends most significant. For {0x01, 0x02} with size 2 this gives 0x0201 =
     * 513, while big-endian order gives 0x0102 = 258.
     */
    private static long read(byte[] value, int startIndex, int size, boolean littleEndian) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // An empty array always fails here, since no start index is below a length of zero.
        if (startIndex < 0 || startIndex >= value.length) {
            throw new ArgumentOutOfRangeException("startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        // A start index inside the array but too near its end for size bytes, such as 3 in a
        // four-byte array read as an int, gets ArgumentException instead.
        if (startIndex > value.length - size) {
            throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
        long result = 0;
        for (int i = 0; i < size; i++) {
            int b = value[startIndex + (littleEndian ? size - 1 - i : i)] & 0xFF;
            result = result << 8 | b;
        }
        return result;
    }

    /**
     * Byte i holds bits 8i to 8i+7 of v, so getBytes(0x01020304) gives {04, 03, 02, 01}, and only
     * the low size bytes of v are kept.
     */
    private static byte[] write(long v, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (v >>> (8 * i));
        }
        return bytes;
    }

    public static short toInt16(byte[] value, int startIndex) {
        // The cast to short restores the sign, so {0xFF, 0xFF} reads as -1 here while toUInt16
        // gives 65535.
        return (short) read(value, startIndex, 2, true);
    }

    public static int toUInt16(byte[] value, int startIndex) {
        return (int) read(value, startIndex, 2, true);
    }

    public static char toChar(byte[] value, int startIndex) {
        return (char) read(value, startIndex, 2, true);
    }

    public static int toInt32(byte[] value, int startIndex) {
        return (int) read(value, startIndex, 4, true);
    }

    public static int toInt32(byte[] value, int startIndex, boolean littleEndian) {
        return (int) read(value, startIndex, 4, littleEndian);
    }

    public static long toUInt32(byte[] value, int startIndex) {
        return read(value, startIndex, 4, true) & 0xFFFFFFFFL;
    }

    public static long toInt64(byte[] value, int startIndex) {
        return read(value, startIndex, 8, true);
    }

    public static long toUInt64(byte[] value, int startIndex) {
        return read(value, startIndex, 8, true);
    }

    public static float toSingle(byte[] value, int startIndex) {
        return Float.intBitsToFloat(toInt32(value, startIndex));
    }

    public static double toDouble(byte[] value, int startIndex) {
        return Double.longBitsToDouble(toInt64(value, startIndex));
    }

    public static boolean toBoolean(byte[] value, int startIndex) {
        return read(value, startIndex, 1, true) != 0;
    }

    public static byte[] getBytes(short value) {
        return write(value, 2);
    }

    public static byte[] getBytes(char value) {
        return write(value, 2);
    }

    public static byte[] getBytes(int value) {
        return write(value, 4);
    }

    public static byte[] getBytes(long value) {
        return write(value, 8);
    }

    public static byte[] getBytes(float value) {
        return write(Float.floatToIntBits(value), 4);
    }

    public static byte[] getBytes(double value) {
        return write(Double.doubleToLongBits(value), 8);
    }

    public static byte[] getBytes(boolean value) {
        return new byte[] {(byte) (value ? 1 : 0)};
    }

    /** The four bytes of an unsigned 32-bit value held in a long. */
    public static byte[] getUIntBytes(long value) {
        return write(value, 4);
    }

    public static byte[] getFloatBytes(float value) {
        return getBytes(value);
    }

    public static long doubleToInt64Bits(double value) {
        return Double.doubleToLongBits(value);
    }

    public static double int64BitsToDouble(long value) {
        return Double.longBitsToDouble(value);
    }

    /** Hex pairs separated by dashes, e.g. 0A-FF. */
    public static String toString(byte[] value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length; i++) {
            if (i > 0) {
                sb.append('-');
            }
            sb.append(String.format(java.util.Locale.ROOT, "%02X", value[i] & 0xFF));
        }
        return sb.toString();
    }
}
