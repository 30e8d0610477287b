package com.aspose.slides.internal.text;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.ImageDataReader;

import java.io.ByteArrayOutputStream;

/** Strings stored in binary structures (such as an OLE package header). */
public final class StringReadHelper {
    private StringReadHelper() {
    }

    /**
     * Reads a zero-terminated string of ANSI (code page 1252) bytes; the terminator is consumed
     * and not part of the string.
     */
    public static String readString(ImageDataReader reader) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte b;
        while ((b = reader.readByte()) != 0) {
            bytes.write(b);
        }
        byte[] data = bytes.toByteArray();
        return Encoding.forCodePage(1252).getString(data, 0, data.length);
    }
}
