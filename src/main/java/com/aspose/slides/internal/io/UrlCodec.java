/*
 * Decodes by gathering consecutive %XX bytes and turning each run into text as UTF-8. Encodes by
 * escaping each UTF-8 byte outside the unreserved ASCII set.
 */
package com.aspose.slides.internal.io;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Percent-encoding of URL text (UTF-8 bytes as %XX). */
public final class UrlCodec {
    private UrlCodec() {
    }

    /** Replaces %XX escapes (read as UTF-8) and '+' with the characters they stand for. */
    public static String decode(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(s.length());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            // A '%' without two hex digits after it is kept as is. "%2B" yields '+', while a bare
            // '+' yields a space.
            if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                bytes.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 3;
                continue;
            }
            // Bytes are decoded as a run so that multi-byte characters survive: "%C3%A9" gives
            // "é". Bytes that are not valid UTF-8 become U+FFFD.
            if (bytes.size() > 0) {
                out.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                bytes.reset();
            }
            out.append(c == '+' ? ' ' : c);
            i++;
        }
        if (bytes.size() > 0) {
            out.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
        return out.toString();
    }

    /** Escapes every character except letters, digits and -_.~ as UTF-8 %XX. */
    public static String encode(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            int v = b & 0xFF;
            // The v < 0x80 test keeps non-ASCII bytes escaped, since isLetterOrDigit would accept
            // 0xE9 as a letter. A space becomes "%20", not '+'.
            if (v < 0x80 && (Character.isLetterOrDigit(v) || "-_.~".indexOf(v) >= 0)) {
                out.append((char) v);
            } else {
                out.append('%').append(String.format(java.util.Locale.ROOT, "%02X", v));
            }
        }
        return out.toString();
    }
}
