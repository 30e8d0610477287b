package com.aspose.slides.internal.io;

/** A read-only stream over a byte array. */
public class ByteStream extends MemoryStream {
    public ByteStream(byte[] data) {
        super(data, false);
    }
}
