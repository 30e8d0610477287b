package com.aspose.slides.internal.io;

import com.aspose.slides.internal.textencoding.Encoding;

/**
 * Writes text into a byte stream in the given encoding; the line ending is whatever
 * {@link #setNewLine(String)} sets, so output can keep CRLF on every platform.
 */
public class StreamTextWriter extends StreamWriter {
    public StreamTextWriter(ImageStream stream, Encoding encoding) {
        super(stream, encoding);
    }
}
