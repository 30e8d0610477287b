package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.util.LittleEndianReader;

/**
 * Reads the structures of CFF font data (most significant byte first): cards, offset sizes,
 * offsets and INDEX structures.
 */
public class FontTableReader
{
    private final LittleEndianReader reader;

    public FontTableReader(LittleEndianReader reader)
    {
        this.reader = reader;
    }

    public final LittleEndianReader getReader()
    {
        return reader;
    }

    /** One unsigned byte. */
    public final int readByte()
    {
        return reader.readByte() & 0xFF;
    }

    /** A Card16. */
    public final int readUInt16()
    {
        int high = readByte();
        return (high << 8) | readByte();
    }

    /** An OffSize: the byte size (1 to 4) of the offsets that follow. */
    public final int readOffSize()
    {
        return readByte();
    }

    /** count offsets of offSize bytes each. */
    public final int[] readOffsets(int offSize, int count)
    {
        int[] offsets = new int[count];
        for (int i = 0; i < count; i++)
        {
            int value = 0;
            for (int b = 0; b < offSize; b++)
            {
                value = (value << 8) | readByte();
            }
            offsets[i] = value;
        }
        return offsets;
    }

    /** An INDEX structure: its count, offsets and data. */
    public final GlyphData readIndex()
    {
        return new GlyphData(this);
    }
}
