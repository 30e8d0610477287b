/*
 * Wraps one stored property-set value and decodes it on request. Each getter reads the type tag
 * from the first two bytes and checks that enough value bytes follow the 4-byte header. If so, it
 * writes the decoded value into result[0] and returns true. If not, it stores a default (0, false,
 * null or "") and returns false; getDateTime is the exception and leaves result[0] as it was.
 * getLong and getDouble fall back to getInt and getFloat, so one call also accepts the narrower
 * types.
 */
package com.aspose.slides.internal.images;

import com.aspose.slides.internal.util.CharFactory;
import com.aspose.slides.ms.System.ConvertTarget;

/**
 * A typed property value of a property set (a 16-bit variant type, two padding bytes, then the
 * value), kept as its stored bytes and decoded on request.
 */
public class PropertyValue implements PropertyItem {
    /**
     * These are the type tags as stored in the first two bytes; VT_VECTOR is a flag OR-ed onto an
     * element type, as PropertySection does with VT_VARIANT.
     */
    static final int VT_I2 = 2;
    static final int VT_I4 = 3;
    static final int VT_R4 = 4;
    static final int VT_R8 = 5;
    static final int VT_BOOL = 11;
    static final int VT_VARIANT = 12;
    static final int VT_UI2 = 18;
    static final int VT_UI4 = 19;
    static final int VT_I8 = 20;
    static final int VT_UI8 = 21;
    static final int VT_INT = 22;
    static final int VT_UINT = 23;
    static final int VT_LPSTR = 30;
    static final int VT_LPWSTR = 31;
    static final int VT_FILETIME = 64;
    static final int VT_BLOB = 65;
    static final int VT_VECTOR = 0x1000;

    /** Ticks (100 ns since year 1) of 1601-01-01, where FILETIME counts from. */
    private static final long FILETIME_EPOCH_TICKS = 504911232000000000L;

    /**
     * This is the complete stored form including the header. The constructor keeps the array it is
     * given, and toBytes and getData return that same array, so writing to it changes this value.
     */
    private final byte[] data;

    /** A value from its stored bytes. */
    public PropertyValue(byte[] data) {
        // Fewer than 4 bytes cannot hold the type and its padding, and getType reads bytes 0 and 1
        // without checking.
        if (data == null || data.length < 4) {
            throw new IllegalArgumentException("A property value needs at least its type.");
        }
        this.data = data;
    }

    /** A VT_I2 value (used for the code page property). */
    public PropertyValue(short value) {
        // The value is stored little-endian: 0x1234 becomes 0x34, 0x12, followed by two zero bytes
        // that pad it to 4 bytes.
        this.data = new byte[] { VT_I2, 0, 0, 0, (byte) value, (byte) (value >> 8), 0, 0 };
    }

    /** The variant type. */
    public final int getType() {
        return LittleEndian.readUInt16(data, 0);
    }

    @Override
    public byte[] toBytes() {
        return data;
    }

    byte[] getData() {
        return data;
    }

    private boolean has(int bytes) {
        // This counts value bytes after the 4-byte header, so has(4) is true for an 8-byte array
        // and false for a 7-byte one.
        return data.length >= 4 + bytes;
    }

    public final boolean getShort(short[] result) {
        int type = getType();
        if ((type == VT_I2 || type == VT_UI2) && has(2)) {
            // VT_UI2 shares this cast, so a stored 65535 comes back as -1.
            result[0] = (short) LittleEndian.readUInt16(data, 4);
            return true;
        }
        result[0] = 0;
        return false;
    }

    /** The value of a VT_BOOL (any non-zero value is true); false for other types. */
    public final boolean getBool() {
        boolean[] result = { false };
        // getBoolean fills result, and the && yields false both for a type other than VT_BOOL and
        // for a stored zero.
        return getBoolean(result) && result[0];
    }

    public final boolean getBoolean(boolean[] result) {
        if (getType() == VT_BOOL && has(2)) {
            result[0] = LittleEndian.readUInt16(data, 4) != 0;
            return true;
        }
        result[0] = false;
        return false;
    }

    /** 16- and 32-bit integers. */
    public final boolean getInt(int[] result) {
        switch (getType()) {
            case VT_I2:
                if (has(2)) {
                    // The cast to short sign-extends, so a stored 0xFFFF gives -1, whereas the
                    // VT_UI2 case below gives 65535.
                    result[0] = (short) LittleEndian.readUInt16(data, 4);
                    return true;
                }
                break;
            case VT_UI2:
                if (has(2)) {
                    result[0] = LittleEndian.readUInt16(data, 4);
                    return true;
                }
                break;
            case VT_I4:
            case VT_INT:
            case VT_UI4:
            case VT_UINT:
                if (has(4)) {
                    // Unsigned values are reinterpreted as int here, so 0xFFFFFFFF gives -1.
                    result[0] = (int) LittleEndian.readUInt32(data, 4);
                    return true;
                }
                break;
            default:
                break;
        }
        result[0] = 0;
        return false;
    }

    /** Integers up to 64 bits; unsigned 32-bit values keep their sign-free value. */
    public final boolean getLong(long[] result) {
        int type = getType();
        if ((type == VT_I8 || type == VT_UI8) && has(8)) {
            result[0] = LittleEndian.readInt64(data, 4);
            return true;
        }
        // This runs before the getInt fallback, so a stored 0xFFFFFFFF becomes 4294967295 rather
        // than -1.
        if ((type == VT_UI4 || type == VT_UINT) && has(4)) {
            result[0] = LittleEndian.readUInt32(data, 4);
            return true;
        }
        int[] i = { 0 };
        if (getInt(i)) {
            result[0] = i[0];
            return true;
        }
        result[0] = 0L;
        return false;
    }

    public final boolean getFloat(float[] result) {
        if (getType() == VT_R4 && has(4)) {
            // The raw IEEE 754 bits are reinterpreted, not converted numerically; getDouble does
            // the same for 8 bytes.
            result[0] = Float.intBitsToFloat((int) LittleEndian.readUInt32(data, 4));
            return true;
        }
        result[0] = 0f;
        return false;
    }

    /** VT_R8, or a VT_R4 widened. */
    public final boolean getDouble(double[] result) {
        if (getType() == VT_R8 && has(8)) {
            result[0] = Double.longBitsToDouble(LittleEndian.readInt64(data, 4));
            return true;
        }
        float[] f = { 0f };
        if (getFloat(f)) {
            result[0] = f[0];
            return true;
        }
        result[0] = 0d;
        return false;
    }

    public final boolean getBytes(Blob[] result) {
        if (getType() == VT_BLOB && has(4)) {
            // The 4-byte length sits at offset 4 and the content starts at offset 8. has(4) only
            // guarantees the length field, so size is checked against what remains after byte 8; a
            // 12-byte array allows a size of at most 4.
            long size = LittleEndian.readUInt32(data, 4);
            if (size <= data.length - 8) {
                byte[] bytes = new byte[(int) size];
                System.arraycopy(data, 8, bytes, 0, bytes.length);
                result[0] = new Blob(bytes);
                return true;
            }
        }
        result[0] = null;
        return false;
    }

    /** A VT_FILETIME as a UTC date; result[0] is filled in place when it is set. */
    public final boolean getDateTime(ConvertTarget[] result) {
        if (getType() == VT_FILETIME && has(8)) {
            ConvertTarget value = new ConvertTarget(LittleEndian.readInt64(data, 4) + FILETIME_EPOCH_TICKS,
                    ConvertTarget.KIND_UTC);
            // The date is copied into the caller's existing object, so other references to that
            // object see the new date.
            if (result[0] != null) {
                value.cloneTo(result[0]);
            } else {
                result[0] = value;
            }
            return true;
        }
        return false;
    }

    /**
     * VT_LPSTR in the set's code page, or VT_LPWSTR (UTF-16); trailing NULs are cut off.
     */
    public final boolean getString(String[] result, int codePage) {
        int type = getType();
        if ((type == VT_LPSTR || type == VT_LPWSTR) && has(4)) {
            long count = LittleEndian.readUInt32(data, 4);
            // Code page 1200 selects the UTF-16 path of decodeString, where count is in characters
            // rather than bytes.
            String text = decodeString(data, 8, count, type == VT_LPWSTR ? 1200 : codePage);
            if (text != null) {
                result[0] = text;
                return true;
            }
        }
        result[0] = "";
        return false;
    }

    /**
     * Decodes a string whose length field says count (characters for UTF-16, bytes otherwise), or
     * null when it runs past the data.
     */
    static String decodeString(byte[] data, int offset, long count, int codePage) {
        // For example, a UTF-16 count of 3 needs 6 bytes, so with offset 8 the array must be at
        // least 14 bytes long or null is returned.
        long bytes = codePage == 1200 ? count * 2 : count;
        if (bytes > data.length - offset || bytes < 0) {
            return null;
        }
        String text;
        if (codePage == 1200) {
            StringBuilder sb = new StringBuilder((int) count);
            for (int i = 0; i < count; i++) {
                sb.append((char) LittleEndian.readUInt16(data, offset + 2 * i));
            }
            text = sb.toString();
        } else {
            byte[] raw = new byte[(int) bytes];
            System.arraycopy(data, offset, raw, 0, raw.length);
            // Any other code page is decoded by the CharFactory decoder for that code page.
            text = CharFactory.fromCodePoint(codePage).getString(raw);
        }
        int end = text.length();
        // Trailing NULs are trimmed: "ab\0\0" becomes "ab", and a string made only of NULs becomes
        // empty.
        while (end > 0 && text.charAt(end - 1) == '\0') {
            end--;
        }
        return text.substring(0, end);
    }
}
