package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.fonts.FontDataBase;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Format 2, high-byte mapping through tables, for mixed one- and two-byte encodings (CJK code
 * pages): the high byte picks a subheader; subheader 0 maps the single-byte codes.
 */
public class CmapFormat2 extends CmapSubtable
{
    public CmapFormat2(int platformId, int encodingId, FontDataBase font)
    {
        super(platformId, encodingId, font);
    }

    @Override
    public void read(ImageDataReader reader)
    {
        int length = reader.readUInt16();
        reader.readUInt16(); // language
        int[] subHeaderKeys = new int[256];
        for (int i = 0; i < 256; i++)
        {
            subHeaderKeys[i] = reader.readUInt16() / 8;
        }
        // subheaders and the glyph index array, as 16-bit words
        int words = Math.max(0, (length - 6 - 512) / 2);
        int[] rest = new int[words];
        for (int i = 0; i < words; i++)
        {
            rest[i] = reader.readUInt16();
        }
        for (int high = 0; high < 256; high++)
        {
            int k = subHeaderKeys[high];
            if (k == 0)
            {
                mapRange(rest, 0, high, -1);
            }
            else
            {
                mapRange(rest, k, high, high << 8);
            }
        }
    }

    /** With base -1 only the low byte equal to high is mapped, as a single-byte code. */
    private void mapRange(int[] rest, int k, int high, int base)
    {
        if (4 * k + 3 >= rest.length)
        {
            return;
        }
        int firstCode = rest[4 * k];
        int entryCount = rest[4 * k + 1];
        int idDelta = (short) rest[4 * k + 2];
        int idRangeOffset = rest[4 * k + 3];
        for (int low = firstCode; low < firstCode + entryCount && low < 256; low++)
        {
            if (base < 0 && low != high)
            {
                continue;
            }
            // the offset counts bytes from the idRangeOffset word itself
            int index = 4 * k + 3 + idRangeOffset / 2 + (low - firstCode);
            if (index < 0 || index >= rest.length)
            {
                continue;
            }
            int glyph = rest[index];
            if (glyph != 0)
            {
                glyph = (glyph + idDelta) & 0xFFFF;
            }
            map(base < 0 ? low : base | low, glyph);
        }
    }
}
