/*
 * Reads a GPOS pair adjustment subtable through a shared reader and adds each kerning pair to
 * pairs under its first glyph. read must run before getPairs holds anything: it seeks to the
 * subtable, reads the header and the coverage, then picks the format. Format 1 reads one pair set
 * per covered glyph. Format 2 reads a matrix of values by class and expands it into explicit glyph
 * pairs using two class definitions. Only x placement and x advance survive from each value
 * record, and addPair drops pairs whose two values are both empty.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.util.LittleEndianReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A GPOS pair adjustment subtable (lookup type 2) read into kerning pairs: format 1 lists pairs of
 * glyphs, format 2 gives values for pairs of glyph classes. Only horizontal placement and advance
 * are kept; pairs that move nothing are left out.
 */
public class LookupTable
{
    private final LittleEndianReader reader;
    /**
     * Absolute stream position of the subtable; the coverage, pair set and class definition
     * offsets are all relative to it.
     */
    private final long start;
    private final BooleanMap pairs = new BooleanMap();

    /** The subtable starts at base + offset. */
    public LookupTable(LittleEndianReader reader, long base, long offset)
    {
        this.reader = reader;
        this.start = base + offset;
    }

    public final BooleanMap getPairs()
    {
        return pairs;
    }

    public final void read()
    {
        // The reader is shared, so seek first. The header fields come in order: format, coverage
        // offset, then the value formats of the first and second glyph.
        reader.getStream().setPosition(start);
        int format = reader.readUInt16();
        int coverageOffset = reader.readUInt16();
        int valueFormat1 = reader.readUInt16();
        int valueFormat2 = reader.readUInt16();
        // Both format readers take their first fields from the reader's current position, so they
        // start wherever the stream stands after coverage.read().
        CoverageTable coverage = new CoverageTable(reader, start + coverageOffset);
        coverage.read();
        // Any other format adds no pairs.
        if (format == 1)
        {
            readPairSets(coverage, valueFormat1, valueFormat2);
        }
        else if (format == 2)
        {
            readClassPairs(coverage, valueFormat1, valueFormat2);
        }
    }

    private void readPairSets(CoverageTable coverage, int valueFormat1, int valueFormat2)
    {
        int pairSetCount = reader.readUInt16();
        int[] pairSetOffsets = new int[pairSetCount];
        for (int i = 0; i < pairSetCount; i++)
        {
            pairSetOffsets[i] = reader.readUInt16();
        }
        // Maps a coverage index to its glyph id. Pair set i belongs to the glyph at coverage index
        // i, and a set with no such entry is skipped.
        Dictionary<Long, Long> firstGlyphs = coverage.getGlyphs();
        for (int i = 0; i < pairSetCount; i++)
        {
            if (!firstGlyphs.containsKey((long) i))
            {
                continue;
            }
            long first = firstGlyphs.get_Item((long) i);
            // All offsets were read before this first seek, because seeking loses the place in the
            // offset array.
            reader.getStream().setPosition(start + pairSetOffsets[i]);
            int pairCount = reader.readUInt16();
            for (int p = 0; p < pairCount; p++)
            {
                int second = reader.readUInt16();
                // Each record holds the second glyph's value after the first's, and each value's
                // size depends on its own format bits.
                ComponentAdjust value1 = readValue(valueFormat1);
                ComponentAdjust value2 = readValue(valueFormat2);
                addPair(first, second, value1, value2);
            }
        }
    }

    private void readClassPairs(CoverageTable coverage, int valueFormat1, int valueFormat2)
    {
        int classDef1Offset = reader.readUInt16();
        int classDef2Offset = reader.readUInt16();
        int class1Count = reader.readUInt16();
        int class2Count = reader.readUInt16();
        // Records are stored row by row, class1 outer and class2 inner, so the loops must nest in
        // this order.
        ComponentAdjust[][] values1 = new ComponentAdjust[class1Count][class2Count];
        ComponentAdjust[][] values2 = new ComponentAdjust[class1Count][class2Count];
        for (int c1 = 0; c1 < class1Count; c1++)
        {
            for (int c2 = 0; c2 < class2Count; c2++)
            {
                values1[c1][c2] = readValue(valueFormat1);
                values2[c1][c2] = readValue(valueFormat2);
            }
        }
        Map<Integer, Integer> classes1 = readClassDef(start + classDef1Offset);
        Map<Integer, Integer> classes2 = readClassDef(start + classDef2Offset);
        // second glyphs by class; class 0 (all glyphs not listed) cannot be enumerated
        HashMap<Integer, ArrayList<Integer>> byClass2 = new HashMap<Integer, ArrayList<Integer>>();
        for (Map.Entry<Integer, Integer> e : classes2.entrySet())
        {
            ArrayList<Integer> list = byClass2.get(e.getValue());
            if (list == null)
            {
                list = new ArrayList<Integer>();
                byClass2.put(e.getValue(), list);
            }
            list.add(e.getKey());
        }
        for (Long first : coverage.getGlyphs().getValues())
        {
            // A covered glyph missing from the first class definition is class 0. A class at or
            // beyond the matrix size is skipped so the arrays are never indexed out of range.
            Integer c1 = classes1.get(first.intValue());
            int class1 = c1 == null ? 0 : c1;
            if (class1 >= class1Count)
            {
                continue;
            }
            for (Map.Entry<Integer, ArrayList<Integer>> e : byClass2.entrySet())
            {
                int class2 = e.getKey();
                if (class2 >= class2Count)
                {
                    continue;
                }
                for (int second : e.getValue())
                {
                    // Every second glyph listed in a class gets that class's values. For example,
                    // 2 covered glyphs and 5 listed second glyphs can yield up to 10 pairs.
                    addPair(first, second, values1[class1][class2], values2[class1][class2]);
                }
            }
        }
    }

    private void addPair(long first, int second, ComponentAdjust value1, ComponentAdjust value2)
    {
        if (value1.isEmpty() && value2.isEmpty())
        {
            return;
        }
        pairs.add(first, new FontTableEntry(second, value1, value2));
    }

    /** Glyph to class; glyphs not listed are class 0. The reader's position is restored. */
    private Map<Integer, Integer> readClassDef(long offset)
    {
        HashMap<Integer, Integer> classes = new HashMap<Integer, Integer>();
        // The caller's position is restored so that two successive class definition reads do not
        // disturb each other.
        long saved = reader.getStream().getPosition();
        reader.getStream().setPosition(offset);
        int format = reader.readUInt16();
        if (format == 1)
        {
            int startGlyph = reader.readUInt16();
            int count = reader.readUInt16();
            for (int i = 0; i < count; i++)
            {
                // Format 1 gives consecutive glyphs: startGlyph 40 with count 3 assigns the next
                // three class values to glyphs 40, 41 and 42.
                classes.put(startGlyph + i, reader.readUInt16());
            }
        }
        else if (format == 2)
        {
            int rangeCount = reader.readUInt16();
            for (int r = 0; r < rangeCount; r++)
            {
                int first = reader.readUInt16();
                int last = reader.readUInt16();
                int cls = reader.readUInt16();
                // Ranges are inclusive; where ranges overlap, the later range's class replaces the
                // earlier one.
                for (int g = first; g <= last; g++)
                {
                    classes.put(g, cls);
                }
            }
        }
        reader.getStream().setPosition(saved);
        return classes;
    }

    /**
     * A value record as the format bits give it: x placement (0x1), y placement (0x2), x advance
     * (0x4), y advance (0x8), then four device table offsets (0x10..0x80); all 16-bit.
     */
    private ComponentAdjust readValue(int valueFormat)
    {
        ComponentAdjust value = new ComponentAdjust();
        // Fields appear in ascending bit order, and each set bit consumes one 16-bit value even if
        // discarded. For example, format 0x0005 reads placement and then advance, while 0x0014
        // reads advance and then skips one device offset.
        for (int bit = 0; bit < 8; bit++)
        {
            if ((valueFormat & (1 << bit)) == 0)
            {
                continue;
            }
            short v = reader.readInt16();
            if (bit == 0)
            {
                value.setPlacement(v);
            }
            else if (bit == 2)
            {
                value.setAdvance(v);
            }
        }
        return value;
    }
}
