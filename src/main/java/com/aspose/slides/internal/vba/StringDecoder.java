package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.util.CharFactory;

/** Turns the byte strings of a VBA project into text, by the project's code page. */
final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] bytes, int codePage) {
        return decodeWithEncoding(bytes, CharFactory.fromCodePoint(codePage));
    }

    public static String decodeWithEncoding(byte[] bytes, Encoding encoding) {
        return encoding.getString(bytes);
    }
}
