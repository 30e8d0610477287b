package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.util.LittleEndianReader;

/**
 * Reader for the OpenType tables (kern, GPOS) for the table walkers of this package, which take a
 * LittleEndianReader: the tables store every value most significant byte first, so the bytes
 * of each value are swapped back.
 */
public class BigEndianTableReader extends LittleEndianReader
{
    public BigEndianTableReader(ImageStream stream)
    {
        super(stream);
    }

    @Override
    public short readInt16()
    {
        return Short.reverseBytes(super.readInt16());
    }

    @Override
    public int readInt32()
    {
        return Integer.reverseBytes(super.readInt32());
    }

    @Override
    public long readInt64()
    {
        return Long.reverseBytes(super.readInt64());
    }
}
