/*
 * Reads a format 4 cmap subtable. read takes the header, the four per-segment arrays and the glyph
 * id array that fills the rest of the length. It then walks every code of every segment and
 * records its glyph through map, which drops glyph 0. populate instead refills the mappings from a
 * sorted list.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.fonts.FontDataBase;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.util.SortedKeyValueList;

/**
 * Format 4, segment mapping to delta values: the usual Unicode BMP subtable.
 */
public class CmapFormat4 extends CmapSubtable
{
    public CmapFormat4(int platformId, int encodingId, FontDataBase font)
    {
        super(platformId, encodingId, font);
    }

    @Override
    public void read(ImageDataReader reader)
    {
        int length = reader.readUInt16();
        reader.readUInt16(); // language
        int segCount = reader.readUInt16() / 2;
        reader.readUInt16(); // searchRange
        reader.readUInt16(); // entrySelector
        reader.readUInt16(); // rangeShift
        int[] endCode = readWords(reader, segCount);
        reader.readUInt16(); // reservedPad
        int[] startCode = readWords(reader, segCount);
        int[] idDelta = readWords(reader, segCount);
        int[] idRangeOffset = readWords(reader, segCount);
        // The header is 16 bytes, counting the format word and reservedPad, and the four arrays
        // take 8 bytes per segment. For example, length 40 with 2 segments leaves (40-16-16)/2 = 4
        // glyph ids, and too short a length gives none.
        int glyphCount = Math.max(0, (length - 16 - 8 * segCount) / 2);
        int[] glyphIds = readWords(reader, glyphCount);
        for (int i = 0; i < segCount; i++)
        {
            // Code 0xFFFF is never mapped, so the closing segment adds nothing.
            for (int c = startCode[i]; c <= endCode[i] && c != 0xFFFF; c++)
            {
                int glyph;
                if (idRangeOffset[i] == 0)
                {
                    // Wraps modulo 65536, so an unsigned delta acts as a negative one: code 0x41
                    // with delta 0xFFE3 gives glyph 36.
                    glyph = (c + idDelta[i]) & 0xFFFF;
                }
                else
                {
                    // the offset counts bytes from idRangeOffset[i] into the glyph array behind it
                    int index = idRangeOffset[i] / 2 + (c - startCode[i]) - (segCount - i);
                    // Subtracting segCount - i turns an offset from idRangeOffset[i] into one from
                    // the glyph array's start. With 2 segments, segment 0 with offset 4 reaches
                    // glyphIds[0] for its first code. Indices out of range are skipped.
                    if (index < 0 || index >= glyphIds.length)
                    {
                        continue;
                    }
                    glyph = glyphIds[index];
                    if (glyph != 0)
                    {
                        glyph = (glyph + idDelta[i]) & 0xFFFF;
                    }
                }
                map(c, glyph);
            }
        }
    }

    private static int[] readWords(ImageDataReader reader, int count)
    {
        int[] words = new int[count];
        for (int i = 0; i < count; i++)
        {
            words[i] = reader.readUInt16();
        }
        return words;
    }

    /** Replaces the mappings by the map's entries: character code to glyph index (a Number). */
    public final void populate(SortedKeyValueList map)
    {
        // Old mappings are removed first; each value must be a Number or the cast throws, and zero
        // glyphs are dropped by map.
        mappings.clear();
        for (int i = 0; i < map.getCount(); i++)
        {
            map(map.getKeyAt(i), ((Number) map.getByIndex(i)).intValue());
        }
    }
}
