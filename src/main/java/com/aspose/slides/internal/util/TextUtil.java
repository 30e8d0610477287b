package com.aspose.slides.internal.util;

/** Text tests and hex output. */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean hasText(String s) {
        return CommonUtils.hasText(s);
    }

    /** True when every character fits in one byte (0..255), so the text can be written as bytes. */
    public static boolean isAnsi(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0xFF) {
                return false;
            }
        }
        return true;
    }

    /** The bytes as upper-case hex digits. */
    public static String toHexString(byte[] bytes) {
        return HexUtil.toHex(bytes);
    }
}
