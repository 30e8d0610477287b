package com.aspose.slides.internal.io;

/** Takes encoded bytes as they are produced, and is told when the encoding is complete. */
public interface ByteSink {
    void write(byte[] data, int length);

    /** The encoding has ended; lastCode is the last data code written before the end code. */
    void finish(int lastCode);
}
