/*
 * Holds a PDF string as a private copy of its bytes, plus whether it was written in hex. The text
 * constructor keeps each character's low byte, and fromHex decodes digit text. toString writes the
 * bytes back in the matching PDF form.
 */
package com.aspose.slides.internal.cos;

/** A PDF string: a sequence of bytes, written literally ("(...)") or in hex ("<...>"). */
public class CosString extends CosObject {
    private final byte[] value;
    private final boolean hex;

    public CosString(byte[] value) {
        this(value, false);
    }

    /** A string of the low bytes of the characters (text read byte by byte). */
    public CosString(String value) {
        this(latin1(value), false);
    }

    /**
     * Only the low eight bits of each char are kept, so U+20AC becomes byte 0xAC.
     */
    private static byte[] latin1(String value) {
        byte[] bytes = new byte[value.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) value.charAt(i);
        }
        return bytes;
    }

    public CosString(byte[] value, boolean hex) {
        // The array is cloned here and again on every read, so callers cannot change the stored
        // bytes.
        this.value = value.clone();
        this.hex = hex;
    }

    /** A string from hex digits; white space is skipped and an odd last digit is followed by 0. */
    public static CosString fromHex(String digits) {
        StringBuilder clean = new StringBuilder(digits.length() + 1);
        for (int i = 0; i < digits.length(); i++) {
            char c = digits.charAt(i);
            // Example: "4 1B" keeps the digits 41B, is padded to 41B0 and gives the bytes 0x41,
            // 0xB0. Any other non-space character throws.
            if (Character.digit(c, 16) >= 0) {
                clean.append(c);
            } else if (!Character.isWhitespace(c)) {
                throw new IllegalArgumentException("Not a hex digit: " + c);
            }
        }
        if (clean.length() % 2 != 0) {
            clean.append('0');
        }
        byte[] bytes = new byte[clean.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((Character.digit(clean.charAt(2 * i), 16) << 4)
                    | Character.digit(clean.charAt(2 * i + 1), 16));
        }
        return new CosString(bytes, true);
    }

    public byte[] getBytes() {
        return value.clone();
    }

    public byte[] getValue() {
        return value.clone();
    }

    public boolean isHex() {
        return hex;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores the hex flag, so <41> and (A) are equal.
        return obj instanceof CosString && java.util.Arrays.equals(((CosString) obj).value, value);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(value.length + 2);
        if (hex) {
            sb.append('<');
            for (byte b : value) {
                // Hex digits come out in lower case, two per byte.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.append('>').toString();
        }
        sb.append('(');
        for (byte b : value) {
            char c = (char) (b & 0xff);
            // Parentheses and backslash are escaped so the written string parses back the same.
            // Other bytes, apart from the line breaks below, pass through as the char with the
            // same code (0-255).
            if (c == '(' || c == ')' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else {
                sb.append(c);
            }
        }
        return sb.append(')').toString();
    }
}
