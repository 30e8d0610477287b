/*
 * Decodes the whole byte stream into one string the first time any read, peek or readToEnd needs
 * it, then serves characters from that string by moving a position forward. Every reading member
 * goes through load, which also rejects use after close. Close closes the underlying stream, and
 * only the first call does so.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.textencoding.Encoding;

import java.io.ByteArrayOutputStream;

/**
 * Reads the text of a byte stream. The encoding comes from a byte order mark when there is one
 * (and detection is on), else from the given encoding, else UTF-8. The stream is read in full on
 * the first read.
 */
public class StreamReader extends TextReader {
    private final ImageStream stream;
    private final Encoding encoding;
    private final boolean detectEncoding;
    private String text;
    private int position;
    private boolean closed;

    public StreamReader(ImageStream stream) {
        this(stream, null, true);
    }

    public StreamReader(ImageStream stream, boolean detectEncodingFromByteOrderMarks) {
        this(stream, null, detectEncodingFromByteOrderMarks);
    }

    public StreamReader(ImageStream stream, Encoding encoding) {
        this(stream, encoding, true);
    }

    public StreamReader(ImageStream stream, Encoding encoding, boolean detectEncodingFromByteOrderMarks) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        this.stream = stream;
        this.encoding = encoding;
        this.detectEncoding = detectEncodingFromByteOrderMarks;
    }

    public ImageStream getBaseStream() {
        return stream;
    }

    /**
     * Fills the text cache on first use. The closed check comes before the cache check, so reading
     * after close throws even when the text is already loaded.
     */
    private void load() {
        if (closed) {
            throw new com.aspose.slides.exceptions.ObjectDisposedException(null, "Cannot read from a closed TextReader.");
        }
        if (text != null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads until the stream returns zero or less, so all remaining bytes are held in memory
        // before any decoding starts.
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            bytes.write(buffer, 0, n);
        }
        byte[] data = bytes.toByteArray();
        java.nio.charset.Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        int skip = 0;
        // A mark found here wins over any given encoding, and its bytes are skipped: EF BB BF 41
        // decodes as UTF-8 to "A".
        if (detectEncoding && data.length >= 3 && (data[0] & 0xFF) == 0xEF && (data[1] & 0xFF) == 0xBB && (data[2] & 0xFF) == 0xBF) {
            skip = 3;
        } else if (detectEncoding && data.length >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE) {
            charset = java.nio.charset.StandardCharsets.UTF_16LE;
            skip = 2;
        } else if (detectEncoding && data.length >= 2 && (data[0] & 0xFF) == 0xFE && (data[1] & 0xFF) == 0xFF) {
            charset = java.nio.charset.StandardCharsets.UTF_16BE;
            skip = 2;
        } else if (encoding != null) {
            text = encoding.getString(data, 0, data.length);
            return;
        }
        text = new String(data, skip, data.length - skip, charset);
    }

    @Override
    public int read(char[] buffer, int offset, int count) {
        load();
        // With 10 characters, position 8 and count 5, n is 2 and two characters are copied. The
        // next call gets n of 0 and returns -1, or 0 if count is 0.
        int n = Math.min(count, text.length() - position);
        if (n <= 0) {
            return count == 0 ? 0 : -1;
        }
        text.getChars(position, position + n, buffer, offset);
        position += n;
        return n;
    }

    @Override
    public int peek() {
        load();
        return position < text.length() ? text.charAt(position) : -1;
    }

    @Override
    public String readToEnd() {
        load();
        String rest = text.substring(position);
        position = text.length();
        return rest;
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            stream.close();
        }
    }
}
