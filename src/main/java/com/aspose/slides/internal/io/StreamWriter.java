/*
 * Collects written characters in a pending buffer and turns them into bytes only on flush, which
 * encodes the whole buffer at once and writes it to the stream. With auto-flush on, every write
 * flushes at once. Close flushes, then closes the stream.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.textencoding.Encoding;

/** Writes text to a byte stream in an encoding (UTF-8 without a byte order mark by default). */
public class StreamWriter extends TextWriter {
    private final ImageStream stream;
    private final Encoding encoding;
    private final StringBuilder pending = new StringBuilder();
    private boolean autoFlush;
    private boolean closed;

    public StreamWriter(ImageStream stream) {
        this(stream, null);
    }

    public StreamWriter(ImageStream stream, Encoding encoding) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        this.stream = stream;
        this.encoding = encoding;
    }

    public ImageStream getBaseStream() {
        return stream;
    }

    public boolean getAutoFlush() {
        return autoFlush;
    }

    public void setAutoFlush(boolean value) {
        autoFlush = value;
        // Turning auto-flush on sends any text already buffered, so nothing waits for a later
        // write.
        if (value) {
            flush();
        }
    }

    @Override
    public void write(char[] buffer, int offset, int count) {
        if (closed) {
            throw new com.aspose.slides.exceptions.ObjectDisposedException(null, "Cannot write to a closed TextWriter.");
        }
        pending.append(buffer, offset, count);
        if (autoFlush) {
            flush();
        }
    }

    @Override
    public void flush() {
        if (pending.length() > 0) {
            String s = pending.toString();
            pending.setLength(0);
            // Without an encoding the text goes out as UTF-8 through String.getBytes, which writes
            // no byte order mark.
            byte[] bytes = encoding != null ? encoding.getBytes(s) : s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            stream.write(bytes, 0, bytes.length);
        }
        stream.flush();
    }

    @Override
    public void close() {
        if (!closed) {
            // Flushing must come before the stream is closed so that buffered text still reaches
            // it.
            flush();
            closed = true;
            stream.close();
        }
    }
}
