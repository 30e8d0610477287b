/*
 * A 128-bit identifier split into one int, two shorts and eight bytes. It can be built from 16
 * bytes, from the four parts or from hex text, or generated at random by newGuid. toByteArray
 * undoes the byte constructor. equals, hashCode and compareTo all read the same four fields.
 * Copies always get their own data4 array, so changes made through CloneTo into one value never
 * show in another.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.runtime.Struct;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * A 128-bit identifier (the .NET Guid), kept in .NET byte order: the first three groups are
 * little-endian in {@link #toByteArray()}, the text form is 8-4-4-4-12 lower-case hex.
 */
public class Guid extends Struct<Guid> implements Comparable<Guid> {
    /**
     * Every field is zero. empty is the same object under a second name.
     */
    public static final Guid EMPTY = new Guid();
    public static final Guid empty = EMPTY;
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * The shared instance that getInstance returns; newGuid is static, so calls made through it
     * still produce new values.
     */
    private static final Guid FACTORY = new Guid();

    private int data1;
    private short data2;
    private short data3;
    /**
     * Final, so copying writes into this array instead of replacing it.
     */
    private final byte[] data4 = new byte[8];

    public Guid() {
    }

    /** From 16 bytes in .NET order. */
    public Guid(byte[] bytes) {
        if (bytes == null || bytes.length != 16) {
            throw new ArgumentException("Byte array for GUID must be exactly 16 bytes long.");
        }
        // The first three groups are little-endian: bytes 01 02 03 04 give data1 0x04030201, and
        // bytes 4 to 7 give data2 and data3 the same way.
        data1 = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        data2 = (short) ((bytes[4] & 0xFF) | (bytes[5] & 0xFF) << 8);
        data3 = (short) ((bytes[6] & 0xFF) | (bytes[7] & 0xFF) << 8);
        System.arraycopy(bytes, 8, data4, 0, 8);
    }

    /**
     * d must hold at least 8 bytes. Its first 8 are copied, so the caller's array stays unshared.
     */
    public Guid(int a, short b, short c, byte[] d) {
        this.data1 = a;
        this.data2 = b;
        this.data3 = c;
        System.arraycopy(d, 0, this.data4, 0, 8);
    }

    /** From text: 32 hex digits, optionally with dashes and enclosed in braces or parentheses. */
    public Guid(String text) {
        if (text == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("g");
        }
        String t = text.trim();
        // A pair of braces or parentheses is removed only when both ends match.
        if (t.length() > 2 && (t.charAt(0) == '{' && t.endsWith("}") || t.charAt(0) == '(' && t.endsWith(")"))) {
            t = t.substring(1, t.length() - 1);
        }
        String hex;
        // The dashed form is recognised only with dashes at positions 8, 13, 18 and 23 of 36
        // characters. Any other text must be exactly 32 hex digits.
        if (t.length() == 36 && t.charAt(8) == '-' && t.charAt(13) == '-' && t.charAt(18) == '-' && t.charAt(23) == '-') {
            hex = t.replace("-", "");
        } else {
            hex = t;
        }
        if (hex.length() != 32 || !hex.matches("[0-9A-Fa-f]{32}")) {
            throw new FormatException("Guid should contain 32 digits with 4 dashes (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx).");
        }
        // Long.parseLong is used because "ffffffff" is beyond the int range; the cast then gives
        // -1. In the same way "ffff" parses to 65535 and narrows to the short -1.
        data1 = (int) Long.parseLong(hex.substring(0, 8), 16);
        data2 = (short) Integer.parseInt(hex.substring(8, 12), 16);
        data3 = (short) Integer.parseInt(hex.substring(12, 16), 16);
        for (int i = 0; i < 8; i++) {
            data4[i] = (byte) Integer.parseInt(hex.substring(16 + 2 * i, 18 + 2 * i), 16);
        }
    }

    /** A random (version 4) identifier. */
    public static Guid newGuid() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        // Sets the high nibble of data3's upper byte to 4, the version.
        bytes[7] = (byte) (bytes[7] & 0x0F | 0x40);
        // Sets the top two bits of the first data4 byte to 10, the variant.
        bytes[8] = (byte) (bytes[8] & 0x3F | 0x80);
        return new Guid(bytes);
    }

    /** An object whose newGuid makes new identifiers. */
    public static Guid getInstance() {
        return FACTORY;
    }

    public static Guid parse(String text) {
        return new Guid(text);
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[16];
        // Writes the fields back in the byte order the byte constructor reads them.
        bytes[0] = (byte) data1;
        bytes[1] = (byte) (data1 >> 8);
        bytes[2] = (byte) (data1 >> 16);
        bytes[3] = (byte) (data1 >> 24);
        bytes[4] = (byte) data2;
        bytes[5] = (byte) (data2 >> 8);
        bytes[6] = (byte) data3;
        bytes[7] = (byte) (data3 >> 8);
        System.arraycopy(data4, 0, bytes, 8, 8);
        return bytes;
    }

    public static boolean areEqual(Guid x, Guid y) {
        return x == null ? y == null : x.equals(y);
    }

    public static boolean opEquality(Guid x, Guid y) {
        return areEqual(x, y);
    }

    /**
     * The argument order differs from areEqual: y decides, and x may be any object.
     */
    public static boolean isEqual(Object x, Guid y) {
        return y == null ? x == null : y.equals(x);
    }

    public static boolean notEquals(Guid x, Guid y) {
        return !areEqual(x, y);
    }

    public static boolean isNotEqual(Guid x, Guid y) {
        return !areEqual(x, y);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Guid)) {
            return false;
        }
        Guid g = (Guid) obj;
        // The instanceof test also accepts GuidValue and other subclasses with the same fields.
        return data1 == g.data1 && data2 == g.data2 && data3 == g.data3 && java.util.Arrays.equals(data4, g.data4);
    }

    @Override
    public int hashCode() {
        // Mixes data1, data2 and data3 with data4[2] and data4[7]; the masks keep sign extension
        // from spreading into other bits.
        return data1 ^ ((data2 & 0xFFFF) << 16 | (data3 & 0xFFFF)) ^ ((data4[2] & 0xFF) << 24 | (data4[7] & 0xFF));
    }

    public int compareTo(Guid other) {
        // data1 compares unsigned, so 0x80000000 sorts after 0x7FFFFFFF. The later fields compare
        // as unsigned values in the order of the text form.
        int r = Integer.compareUnsigned(data1, other.data1);
        if (r == 0) {
            r = Integer.compare(data2 & 0xFFFF, other.data2 & 0xFFFF);
        }
        if (r == 0) {
            r = Integer.compare(data3 & 0xFFFF, other.data3 & 0xFFFF);
        }
        for (int i = 0; r == 0 && i < 8; i++) {
            r = Integer.compare(data4[i] & 0xFF, other.data4[i] & 0xFF);
        }
        return r;
    }

    public Guid copy() {
        return new Guid(data1, data2, data3, data4);
    }

    public Guid cloneValue() {
        return copy();
    }

    @Override
    public Guid Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Guid target) {
        // Copies into the target's own data4 array, so the two values stay independent.
        target.data1 = data1;
        target.data2 = data2;
        target.data3 = data3;
        System.arraycopy(data4, 0, target.data4, 0, 8);
    }

    public void cloneTo(Guid target) {
        CloneTo(target);
    }

    public void copyTo(Guid target) {
        CloneTo(target);
    }

    /** The text form xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(36);
        // The masks print data2 and data3 as unsigned, so a negative short still gives exactly
        // four hex digits.
        sb.append(String.format(Locale.ROOT, "%08x-%04x-%04x-", data1, data2 & 0xFFFF, data3 & 0xFFFF));
        for (int i = 0; i < 8; i++) {
            // The fourth group holds data4[0..1], and the dash then begins the last 12 digits.
            if (i == 2) {
                sb.append('-');
            }
            sb.append(String.format(Locale.ROOT, "%02x", data4[i] & 0xFF));
        }
        return sb.toString();
    }

    /** The text in a .NET Guid format: N (digits), D (dashes), B (braces) or P (parentheses). */
    public String toString(String format) {
        String dashed = toString();
        // A null or empty format means D.
        if (format == null || format.length() == 0 || format.equalsIgnoreCase("D")) {
            return dashed;
        }
        // Only the first character picks the case, so "Nx" gives N. "Dx" fails the D test above
        // and has no case here, so it throws.
        switch (Character.toUpperCase(format.charAt(0))) {
            case 'N':
                return dashed.replace("-", "");
            case 'B':
                return "{" + dashed + "}";
            case 'P':
                return "(" + dashed + ")";
            default:
                throw new FormatException("Format String can be only \"D\", \"d\", \"N\", \"n\", \"P\", \"p\", \"B\" or \"b\".");
        }
    }

    public String toIdString() {
        return toString();
    }

    /** A hash-map key holding a copy of this identifier. */
    public HashKey getKey() {
        // The key gets a copy, so a later CloneTo on this value can't change a key already stored
        // in a map.
        return new HashKey(copy());
    }
}
