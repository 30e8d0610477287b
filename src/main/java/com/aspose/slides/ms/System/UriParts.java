/*
 * Parses URL text after escaping characters that java.net.URI would reject, and exposes its host,
 * authority and path with query, giving empty strings for missing parts. encodeUnsafe does the
 * escaping for the constructor and for normalizeEscapes. toUnicodeString reverses the escapes of
 * non-ASCII bytes for display.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.UriFormatException;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;

/**
 * The parts of a URL text (scheme, authority, host, path and query), with helpers to escape the
 * characters a URI may not contain.
 */
public class UriParts {
    /** Scheme names that mark a host text as still carrying a scheme. */
    public static final String[] SCHEMES = {"http:", "https:", "ftp:", "file:", "mailto:", "news:"};

    private final URI uri;

    public UriParts(String url) {
        if (url == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("uriString");
        }
        try {
            // Escaping first lets text with spaces or non-ASCII characters parse; any remaining
            // syntax error becomes UriFormatException.
            uri = new URI(encodeUnsafe(url));
        } catch (URISyntaxException e) {
            throw new UriFormatException("Invalid URI: " + e.getMessage(), e);
        }
    }

    public String getHost() {
        return uri.getHost() == null ? "" : uri.getHost();
    }

    public String getAuthority() {
        return uri.getRawAuthority() == null ? "" : uri.getRawAuthority();
    }

    public boolean hasAuthority() {
        // Unlike getAuthority, which returns "" in both cases, this tells a missing authority
        // apart from an empty one.
        return uri.getRawAuthority() != null;
    }

    public boolean isAbsolute() {
        return uri.isAbsolute();
    }

    public boolean isLocalHost() {
        String host = getHost();
        // getHost keeps the brackets of an IPv6 literal, hence the comparison with "[::1]".
        return host.equalsIgnoreCase("localhost") || host.equals("127.0.0.1") || host.equals("[::1]");
    }

    public String getPathAndQuery() {
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        return uri.getRawQuery() == null ? path : path + "?" + uri.getRawQuery();
    }

    /** The URL with escapes of non-ASCII characters turned back into the characters. */
    public String toUnicodeString() {
        // Text without '%' has nothing to decode and is returned directly.
        return uri.toString().indexOf('%') < 0 ? uri.toString() : decodeNonAscii(uri.toString());
    }

    private static String decodeNonAscii(String s) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            // Collects a run of escapes whose byte values are 0x80 or more and decodes them
            // together as UTF-8, so "%C3%A9" becomes "é"; escapes below 0x80 such as "%20" stay
            // escaped.
            if (s.charAt(i) == '%' && i + 2 < s.length() && Integer.parseInt(s.substring(i + 1, i + 3), 16) >= 0x80) {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                while (i + 2 < s.length() && s.charAt(i) == '%' && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))
                        && Integer.parseInt(s.substring(i + 1, i + 3), 16) >= 0x80) {
                    bytes.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 3;
                }
                out.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            } else {
                out.append(s.charAt(i++));
            }
        }
        return out.toString();
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    /** Escapes (UTF-8, %XX) every character a URI may not contain; existing escapes stay. */
    public static String encodeUnsafe(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A valid escape is kept as is, so "%41" does not become "%2541"; a '%' without two
            // hex digits after it falls through and becomes "%25".
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                out.append(c);
            } else if (c <= ' ' || c >= 0x7F || "\"<>\\^`{|}%".indexOf(c) >= 0) {
                // A surrogate pair is encoded as one code point, which gives four UTF-8 bytes; "é"
                // gives "%C3%A9".
                int end = Character.isHighSurrogate(c) && i + 1 < s.length() ? i + 2 : i + 1;
                for (byte b : s.substring(i, end).getBytes(StandardCharsets.UTF_8)) {
                    out.append('%').append(String.format(java.util.Locale.ROOT, "%02X", b & 0xFF));
                }
                // Moves past a consumed low surrogate.
                i = end - 1;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** The text with unsafe characters escaped and escapes written with upper-case hex digits. */
    public static String normalizeEscapes(String s) {
        String encoded = encodeUnsafe(s);
        StringBuilder out = new StringBuilder(encoded.length());
        for (int i = 0; i < encoded.length(); i++) {
            char c = encoded.charAt(i);
            // After encodeUnsafe every '%' is followed by two hex digits, so both are upper-cased:
            // "%c3" becomes "%C3".
            if (c == '%' && i + 2 < encoded.length()) {
                out.append('%').append(Character.toUpperCase(encoded.charAt(i + 1))).append(Character.toUpperCase(encoded.charAt(i + 2)));
                i += 2;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
