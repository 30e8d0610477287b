package com.aspose.slides.internal.base64;

/** Base64 text to bytes, as .NET Convert.FromBase64String (white space ignored). */
public final class Base64Converter {
    private Base64Converter() {
    }

    /** The bytes of base64 text, or null when the text is not valid base64. */
    public static byte[] decode(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                sb.append(c);
            }
        }
        try {
            return java.util.Base64.getDecoder().decode(sb.toString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
