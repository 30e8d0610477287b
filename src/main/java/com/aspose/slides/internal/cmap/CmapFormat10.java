package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.fonts.FontDataBase;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Format 10, trimmed array: one dense range of 32-bit codes. The reserved word after the format
 * has been read already.
 */
public class CmapFormat10 extends CmapSubtable
{
    public CmapFormat10(int platformId, int encodingId, FontDataBase font)
    {
        super(platformId, encodingId, font);
    }

    @Override
    public void read(ImageDataReader reader)
    {
        reader.readUInt32(); // length
        reader.readUInt32(); // language
        long startCode = reader.readUInt32();
        long numChars = reader.readUInt32();
        for (long i = 0; i < numChars; i++)
        {
            map((int) (startCode + i), reader.readUInt16());
        }
    }
}
