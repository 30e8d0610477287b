package com.aspose.slides.internal.encoding;

import com.aspose.slides.internal.textencoding.Encoding;

/** The text encodings in common use. */
public final class Encodings {
    private Encodings() {
    }

    /** The platform's default text encoding. */
    public static Encoding getDefault() {
        return Encoding.getDefault();
    }
}
