package com.aspose.slides.internal.streams;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.ImageStream;

import java.io.ByteArrayOutputStream;

/**
 * Reads the characters of a byte stream one at a time. The encoding is taken from the byte order
 * mark (UTF-8, UTF-16 little or big endian) and is UTF-8 without one; the stream is read in full
 * on construction.
 */
public class CharReader {
    private final Encoding encoding;
    private final String text;
    private int position;

    public CharReader(ImageStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            bytes.write(buffer, 0, n);
        }
        byte[] data = bytes.toByteArray();
        int skip = 0;
        java.nio.charset.Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        Encoding found = Encoding.getUtf8();
        if (data.length >= 3 && (data[0] & 0xFF) == 0xEF && (data[1] & 0xFF) == 0xBB && (data[2] & 0xFF) == 0xBF) {
            skip = 3;
        } else if (data.length >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE) {
            skip = 2;
            charset = java.nio.charset.StandardCharsets.UTF_16LE;
            found = Encoding.getUnicode();
        } else if (data.length >= 2 && (data[0] & 0xFF) == 0xFE && (data[1] & 0xFF) == 0xFF) {
            skip = 2;
            charset = java.nio.charset.StandardCharsets.UTF_16BE;
            found = Encoding.getBigEndianUnicode();
        }
        encoding = found;
        text = new String(data, skip, data.length - skip, charset);
    }

    /** The encoding of the stream's text. */
    public final Encoding encoding() {
        return encoding;
    }

    /** The next character, or -1 at the end. */
    public final int read() {
        return position < text.length() ? text.charAt(position++) : -1;
    }

    /** The next character without consuming it, or -1 at the end. */
    public final int peek() {
        return position < text.length() ? text.charAt(position) : -1;
    }
}
