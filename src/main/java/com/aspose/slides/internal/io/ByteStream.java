package com.aspose.slides.internal.io;

/**
 * A stream over a byte array of fixed size: reads come from it and writes go into it (as
 * ImageFormatDetector's BMP converters write the file header into their new array).
 */
public class ByteStream extends MemoryStream {
    public ByteStream(byte[] data) {
        super(data, true);
    }
}
