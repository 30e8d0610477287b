package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.fonts.FontDataBase;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Format 12, segmented coverage: groups of consecutive 32-bit codes mapped to consecutive
 * glyphs, for fonts beyond the BMP. The reserved word after the format has been read already.
 */
public class CmapFormat12 extends CmapSubtable
{
    /** Guards against corrupt group ranges spanning most of the code space. */
    private static final long MAX_GROUP = 0x110000L;

    public CmapFormat12(int platformId, int encodingId, FontDataBase font)
    {
        super(platformId, encodingId, font);
    }

    @Override
    public void read(ImageDataReader reader)
    {
        reader.readUInt32(); // length
        reader.readUInt32(); // language
        long numGroups = reader.readUInt32();
        for (long g = 0; g < numGroups; g++)
        {
            long startCode = reader.readUInt32();
            long endCode = reader.readUInt32();
            long startGlyph = reader.readUInt32();
            if (endCode < startCode || endCode - startCode > MAX_GROUP)
            {
                continue;
            }
            for (long c = startCode; c <= endCode; c++)
            {
                map((int) c, (int) (startGlyph + (c - startCode)));
            }
        }
    }
}
