package com.aspose.slides.internal.text;

import com.aspose.slides.internal.gh.Encoding;

import java.nio.charset.StandardCharsets;

/** UTF-8 text encoding; with a byte order mark it offers EF BB BF as its preamble. */
public class Utf8Encoding extends Encoding {
    private static final Utf8Encoding INSTANCE = new Utf8Encoding(true);

    private final boolean emitByteOrderMark;

    public Utf8Encoding() {
        this(false);
    }

    public Utf8Encoding(boolean emitByteOrderMark) {
        this.emitByteOrderMark = emitByteOrderMark;
    }

    /** The shared instance, which writes a byte order mark. */
    public static Utf8Encoding getInstance() {
        return INSTANCE;
    }

    public byte[] getBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Decodes the bytes; a leading byte order mark is skipped. */
    public String getString(byte[] bytes) {
        return getString(bytes, 0, bytes.length);
    }

    public String getString(byte[] bytes, int index, int count) {
        if (count >= 3 && (bytes[index] & 0xff) == 0xEF && (bytes[index + 1] & 0xff) == 0xBB
                && (bytes[index + 2] & 0xff) == 0xBF) {
            index += 3;
            count -= 3;
        }
        return new String(bytes, index, count, StandardCharsets.UTF_8);
    }

    public byte[] getPreamble() {
        return emitByteOrderMark ? new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF} : new byte[0];
    }
}
