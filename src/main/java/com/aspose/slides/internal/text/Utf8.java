package com.aspose.slides.internal.text;

import com.aspose.slides.internal.textencoding.Encoding;

/** The UTF-8 encoding without byte order mark, shared. */
public final class Utf8 {
    private Utf8() {
    }

    public static Encoding instance() {
        return Encoding.getUtf8();
    }
}
