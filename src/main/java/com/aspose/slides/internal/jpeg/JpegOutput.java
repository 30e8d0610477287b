package com.aspose.slides.internal.jpeg;

import com.aspose.slides.internal.io.ImageStream;

/**
 * Writes JPEG marker segments: bytes, and 16-bit values most significant byte first.
 */
public class JpegOutput
{
    private final ImageStream stream;

    public JpegOutput(ImageStream stream)
    {
        this.stream = stream;
    }

    public void writeByte(byte value)
    {
        stream.writeByte(value);
    }

    public void writeUInt16(int value)
    {
        stream.writeByte((byte) (value >> 8));
        stream.writeByte((byte) value);
    }
}
