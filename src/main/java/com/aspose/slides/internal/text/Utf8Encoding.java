package com.aspose.slides.internal.text;

import com.aspose.slides.internal.textencoding.Encoding;

/** UTF-8 text encoding; with a byte order mark it offers EF BB BF as its preamble. */
public class Utf8Encoding extends Encoding {
    private static final Utf8Encoding INSTANCE = new Utf8Encoding(true);

    private final boolean emitByteOrderMark;

    public Utf8Encoding() {
        this(false);
    }

    public Utf8Encoding(boolean emitByteOrderMark) {
        super(CP_UTF8);
        this.emitByteOrderMark = emitByteOrderMark;
    }

    /** The shared instance, which writes a byte order mark. */
    public static Utf8Encoding getInstance() {
        return INSTANCE;
    }

    @Override
    public byte[] getPreamble() {
        return emitByteOrderMark ? new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF} : new byte[0];
    }
}
