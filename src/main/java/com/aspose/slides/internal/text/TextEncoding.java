package com.aspose.slides.internal.text;

import java.nio.charset.StandardCharsets;

/** The text encoding of movie strings: UTF-8 without byte order mark. */
public final class TextEncoding {
    private static final TextEncoding INSTANCE = new TextEncoding();

    private TextEncoding() {
    }

    public static TextEncoding getInstance() {
        return INSTANCE;
    }

    public byte[] getBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public String getString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
