package com.aspose.slides.internal.jpeg;

import com.aspose.slides.internal.io.ImageStream;

/**
 * Reads JPEG marker segments: bytes, and 16-bit values most significant byte first. Each read
 * stores the value in the first slot of the array and tells whether the data was there.
 */
public class JpegInput
{
    private final ImageStream stream;

    public JpegInput(ImageStream stream)
    {
        this.stream = stream;
    }

    public boolean readByte(int[] value)
    {
        int b = stream.readByte();
        if (b < 0)
        {
            return false;
        }
        value[0] = b & 0xFF;
        return true;
    }

    public boolean readUInt16(int[] value)
    {
        int high = stream.readByte();
        int low = stream.readByte();
        if (high < 0 || low < 0)
        {
            return false;
        }
        value[0] = ((high & 0xFF) << 8) | (low & 0xFF);
        return true;
    }
}
