package com.aspose.slides.internal.fontio;

import com.aspose.slides.internal.io.ImageStream;

/**
 * Writes font table values most significant byte first, as TrueType and OpenType store them.
 */
public class FontDataWriter
{
    private final ImageStream stream;
    private final byte[] buffer = new byte[4];

    public FontDataWriter(ImageStream stream)
    {
        this.stream = stream;
    }

    public final void writeUInt16(int value)
    {
        buffer[0] = (byte) (value >>> 8);
        buffer[1] = (byte) value;
        stream.write(buffer, 0, 2);
    }

    public final void writeInt32(int value)
    {
        buffer[0] = (byte) (value >>> 24);
        buffer[1] = (byte) (value >>> 16);
        buffer[2] = (byte) (value >>> 8);
        buffer[3] = (byte) value;
        stream.write(buffer, 0, 4);
    }

    /** The low 32 bits of the value. */
    public final void writeUInt32(long value)
    {
        writeInt32((int) value);
    }

    public final void write(byte[] data, int offset, int count)
    {
        stream.write(data, offset, count);
    }
}
