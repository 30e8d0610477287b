package com.aspose.slides;

import com.aspose.slides.internal.textencoding.Encoding;

/**
 * Turns the text of a generated file into the bytes written out, as UTF-8.
 */
class TextBytesEncoder {
    private TextBytesEncoder() {
    }

    static byte[] encode(String text) {
        return Encoding.getUTF8().getBytes(text);
    }
}
