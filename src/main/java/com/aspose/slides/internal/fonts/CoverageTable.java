package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.util.LittleEndianReader;

/**
 * An OpenType coverage table: the glyphs a lookup applies to, by coverage index. Format 1 lists
 * the glyphs; format 2 gives ranges with the coverage index of their first glyph.
 */
public class CoverageTable
{
    private final LittleEndianReader reader;
    private final long offset;
    private final Dictionary<Long, Long> glyphs = new Dictionary<Long, Long>();

    public CoverageTable(LittleEndianReader reader, long offset)
    {
        this.reader = reader;
        this.offset = offset;
    }

    /** Reads the table at its offset; the reader's position is restored afterwards. */
    public final void read()
    {
        long saved = reader.getStream().getPosition();
        try
        {
            reader.getStream().setPosition(offset);
            int format = reader.readUInt16();
            if (format == 1)
            {
                int count = reader.readUInt16();
                for (long i = 0; i < count; i++)
                {
                    glyphs.set_Item(i, (long) reader.readUInt16());
                }
            }
            else if (format == 2)
            {
                int rangeCount = reader.readUInt16();
                for (int r = 0; r < rangeCount; r++)
                {
                    int start = reader.readUInt16();
                    int end = reader.readUInt16();
                    int startIndex = reader.readUInt16();
                    for (int g = start; g <= end; g++)
                    {
                        glyphs.set_Item((long) (startIndex + g - start), (long) g);
                    }
                }
            }
        }
        finally
        {
            reader.getStream().setPosition(saved);
        }
    }

    /** Coverage index to glyph id. */
    public final Dictionary<Long, Long> getGlyphs()
    {
        return glyphs;
    }
}
