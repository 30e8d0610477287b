package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.fontio.FontDataWriter;
import com.aspose.slides.internal.fonts.FontDataBase;
import com.aspose.slides.internal.fonts.FontPostTable;
import com.aspose.slides.internal.fonts.GlyphMapping;
import com.aspose.slides.internal.fonts.GlyphSubsetSource;
import com.aspose.slides.internal.io.ImageDataReader;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * One subtable of a cmap: the character codes of a platform and encoding mapped to glyph
 * indices. Subclasses read their format; every subtable is written back as format 4 when all its
 * codes fit in 16 bits, else as format 12.
 */
public abstract class CmapSubtable
{
    private final int platformId;
    private final int encodingId;
    private final FontDataBase font;

    /** Character code to glyph index, without the codes that map to glyph 0. */
    protected final TreeMap<Integer, Integer> mappings = new TreeMap<Integer, Integer>();

    protected CmapSubtable(int platformId, int encodingId, FontDataBase font)
    {
        this.platformId = platformId & 0xFFFF;
        this.encodingId = encodingId & 0xFFFF;
        this.font = font;
    }

    public final int getPlatformId()
    {
        return platformId;
    }

    public final int getEncodingId()
    {
        return encodingId;
    }

    /** The table the subtable belongs to. */
    public final FontDataBase getFont()
    {
        return font;
    }

    /** Reads the subtable body (big-endian values); the reader stands just after the format field. */
    public abstract void read(ImageDataReader reader);

    /** The glyph index of the code, 0 (the missing glyph) when the code is not mapped. */
    public final int getGlyphIndex(int charCode)
    {
        Integer glyph = mappings.get(charCode);
        return glyph == null ? 0 : glyph;
    }

    public final int getMappingCount()
    {
        return mappings.size();
    }

    protected final void map(int charCode, int glyphIndex)
    {
        if (glyphIndex != 0)
        {
            mappings.put(charCode, glyphIndex);
        }
    }

    /**
     * The mappings with the metrics the source gives for each glyph. A symbol subtable (3,0) gets
     * the paired-code retry, so single-byte codes find their U+F0xx entries.
     */
    public FontPostTable lookup(GlyphSubsetSource source)
    {
        FontPostTable table = new FontPostTable(platformId == 3 && encodingId == 0);
        for (Map.Entry<Integer, Integer> e : mappings.entrySet())
        {
            int glyph = e.getValue();
            table.addGlyph(new GlyphMapping(e.getKey(), glyph, source.getAdvanceWidth(glyph), source.getLeftSideBearing(glyph)));
        }
        return table;
    }

    public void write(FontDataWriter writer)
    {
        if (mappings.isEmpty() || mappings.lastKey() <= 0xFFFF)
        {
            writeFormat4(writer);
        }
        else
        {
            writeFormat12(writer);
        }
    }

    /** Runs of consecutive codes whose glyphs are consecutive too: {startCode, endCode, startGlyph}. */
    private ArrayList<int[]> runs()
    {
        ArrayList<int[]> runs = new ArrayList<int[]>();
        int[] current = null;
        for (Map.Entry<Integer, Integer> e : mappings.entrySet())
        {
            int code = e.getKey();
            int glyph = e.getValue();
            if (current != null && code == current[1] + 1 && glyph == current[2] + (code - current[0]))
            {
                current[1] = code;
            }
            else
            {
                current = new int[] { code, code, glyph };
                runs.add(current);
            }
        }
        return runs;
    }

    private void writeFormat4(FontDataWriter writer)
    {
        ArrayList<int[]> segments = runs();
        // the closing segment 0xFFFF..0xFFFF maps to glyph 0
        if (segments.isEmpty() || segments.get(segments.size() - 1)[1] != 0xFFFF)
        {
            segments.add(new int[] { 0xFFFF, 0xFFFF, 0 });
        }
        int segCount = segments.size();
        int searchRange = 2;
        int entrySelector = 0;
        while (searchRange * 2 <= segCount * 2)
        {
            searchRange *= 2;
            entrySelector++;
        }
        writer.writeUInt16(4);
        writer.writeUInt16(16 + 8 * segCount);
        writer.writeUInt16(0);
        writer.writeUInt16(segCount * 2);
        writer.writeUInt16(searchRange);
        writer.writeUInt16(entrySelector);
        writer.writeUInt16(segCount * 2 - searchRange);
        for (int[] s : segments)
        {
            writer.writeUInt16(s[1]);
        }
        writer.writeUInt16(0);
        for (int[] s : segments)
        {
            writer.writeUInt16(s[0]);
        }
        for (int[] s : segments)
        {
            // the closing segment needs delta 1 so that 0xFFFF maps to glyph 0
            int delta = s[0] == 0xFFFF && s[2] == 0 ? 1 : s[2] - s[0];
            writer.writeUInt16(delta & 0xFFFF);
        }
        for (int i = 0; i < segCount; i++)
        {
            writer.writeUInt16(0);
        }
    }

    private void writeFormat12(FontDataWriter writer)
    {
        ArrayList<int[]> groups = runs();
        writer.writeUInt16(12);
        writer.writeUInt16(0);
        writer.writeUInt32(16 + 12L * groups.size());
        writer.writeUInt32(0);
        writer.writeUInt32(groups.size());
        for (int[] g : groups)
        {
            writer.writeUInt32(g[0]);
            writer.writeUInt32(g[1]);
            writer.writeUInt32(g[2]);
        }
    }
}
