/*
 * Reads a format 6 cmap subtable, where codes counting up from firstCode each take the next 16-bit
 * glyph index.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.fonts.FontDataBase;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Format 6, trimmed table mapping: one dense range of 16-bit codes.
 */
public class CmapFormat6 extends CmapSubtable
{
    public CmapFormat6(int platformId, int encodingId, FontDataBase font)
    {
        super(platformId, encodingId, font);
    }

    @Override
    public void read(ImageDataReader reader)
    {
        reader.readUInt16(); // length
        reader.readUInt16(); // language
        int firstCode = reader.readUInt16();
        int entryCount = reader.readUInt16();
        // With firstCode 32 and entryCount 3, codes 32, 33 and 34 are mapped, except any whose
        // glyph is 0.
        for (int i = 0; i < entryCount; i++)
        {
            map(firstCode + i, reader.readUInt16());
        }
    }
}
