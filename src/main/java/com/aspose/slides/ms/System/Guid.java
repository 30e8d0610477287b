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
    public static final Guid EMPTY = new Guid();
    public static final Guid empty = EMPTY;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Guid FACTORY = new Guid();

    private int a;
    private short b;
    private short c;
    private final byte[] d = new byte[8];

    public Guid() {
    }

    /** From 16 bytes in .NET order. */
    public Guid(byte[] bytes) {
        if (bytes == null || bytes.length != 16) {
            throw new ArgumentException("Byte array for GUID must be exactly 16 bytes long.");
        }
        a = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        b = (short) ((bytes[4] & 0xFF) | (bytes[5] & 0xFF) << 8);
        c = (short) ((bytes[6] & 0xFF) | (bytes[7] & 0xFF) << 8);
        System.arraycopy(bytes, 8, d, 0, 8);
    }

    public Guid(int a, short b, short c, byte[] d) {
        this.a = a;
        this.b = b;
        this.c = c;
        System.arraycopy(d, 0, this.d, 0, 8);
    }

    /** From text: 32 hex digits, optionally with dashes and enclosed in braces or parentheses. */
    public Guid(String text) {
        if (text == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("g");
        }
        String t = text.trim();
        if (t.length() > 2 && (t.charAt(0) == '{' && t.endsWith("}") || t.charAt(0) == '(' && t.endsWith(")"))) {
            t = t.substring(1, t.length() - 1);
        }
        String hex;
        if (t.length() == 36 && t.charAt(8) == '-' && t.charAt(13) == '-' && t.charAt(18) == '-' && t.charAt(23) == '-') {
            hex = t.replace("-", "");
        } else {
            hex = t;
        }
        if (hex.length() != 32 || !hex.matches("[0-9A-Fa-f]{32}")) {
            throw new FormatException("Guid should contain 32 digits with 4 dashes (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx).");
        }
        a = (int) Long.parseLong(hex.substring(0, 8), 16);
        b = (short) Integer.parseInt(hex.substring(8, 12), 16);
        c = (short) Integer.parseInt(hex.substring(12, 16), 16);
        for (int i = 0; i < 8; i++) {
            d[i] = (byte) Integer.parseInt(hex.substring(16 + 2 * i, 18 + 2 * i), 16);
        }
    }

    /** A random (version 4) identifier. */
    public static Guid newGuid() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        bytes[7] = (byte) (bytes[7] & 0x0F | 0x40);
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
        bytes[0] = (byte) a;
        bytes[1] = (byte) (a >> 8);
        bytes[2] = (byte) (a >> 16);
        bytes[3] = (byte) (a >> 24);
        bytes[4] = (byte) b;
        bytes[5] = (byte) (b >> 8);
        bytes[6] = (byte) c;
        bytes[7] = (byte) (c >> 8);
        System.arraycopy(d, 0, bytes, 8, 8);
        return bytes;
    }

    public static boolean areEqual(Guid x, Guid y) {
        return x == null ? y == null : x.equals(y);
    }

    public static boolean opEquality(Guid x, Guid y) {
        return areEqual(x, y);
    }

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
        return a == g.a && b == g.b && c == g.c && java.util.Arrays.equals(d, g.d);
    }

    @Override
    public int hashCode() {
        return a ^ ((b & 0xFFFF) << 16 | (c & 0xFFFF)) ^ ((d[2] & 0xFF) << 24 | (d[7] & 0xFF));
    }

    public int compareTo(Guid other) {
        int r = Integer.compareUnsigned(a, other.a);
        if (r == 0) {
            r = Integer.compare(b & 0xFFFF, other.b & 0xFFFF);
        }
        if (r == 0) {
            r = Integer.compare(c & 0xFFFF, other.c & 0xFFFF);
        }
        for (int i = 0; r == 0 && i < 8; i++) {
            r = Integer.compare(d[i] & 0xFF, other.d[i] & 0xFF);
        }
        return r;
    }

    public Guid copy() {
        return new Guid(a, b, c, d);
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
        target.a = a;
        target.b = b;
        target.c = c;
        System.arraycopy(d, 0, target.d, 0, 8);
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
        sb.append(String.format(Locale.ROOT, "%08x-%04x-%04x-", a, b & 0xFFFF, c & 0xFFFF));
        for (int i = 0; i < 8; i++) {
            if (i == 2) {
                sb.append('-');
            }
            sb.append(String.format(Locale.ROOT, "%02x", d[i] & 0xFF));
        }
        return sb.toString();
    }

    /** The text in a .NET Guid format: N (digits), D (dashes), B (braces) or P (parentheses). */
    public String toString(String format) {
        String dashed = toString();
        if (format == null || format.length() == 0 || format.equalsIgnoreCase("D")) {
            return dashed;
        }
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
        return new HashKey(copy());
    }
}
