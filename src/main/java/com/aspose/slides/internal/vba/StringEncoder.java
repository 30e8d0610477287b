/*
 * Writes length-prefixed byte strings: the text is encoded with the code page's encoding, then its
 * byte count goes out as a 32-bit value ahead of the bytes.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.util.CharFactory;

/** Writes a string as its 32-bit byte count followed by its bytes. */
final class StringEncoder {
    private StringEncoder() {
    }

    public static void writeString(ImageWriter imageWriter, String text, int codePage) {
        writeEncodedString(imageWriter, text, CharFactory.fromCodePoint(codePage));
    }

    public static void writeEncodedString(ImageWriter imageWriter, String text, Encoding encoding) {
        // A null text is written as a zero count with no bytes.
        byte[] bytes = text == null ? new byte[0] : encoding.getBytes(text);
        imageWriter.writeUInt32(bytes.length & 0xFFFFFFFFL);
        imageWriter.write(bytes);
    }
}
