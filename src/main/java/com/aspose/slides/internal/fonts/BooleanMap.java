package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * Kerning pairs: for each first glyph, a dictionary from the second glyph (a Long) to the entry
 * holding the adjustments of the two glyphs. A later pair replaces an earlier one.
 */
public class BooleanMap
{
    private final HashMap<Long, Dictionary<Long, FontTableEntry>> pairs = new HashMap<Long, Dictionary<Long, FontTableEntry>>();

    /** Adds the pair (first, entry.getOffset()) with the entry's adjustments. */
    public final void add(long first, FontTableEntry entry)
    {
        Dictionary<Long, FontTableEntry> seconds = pairs.get(first);
        if (seconds == null)
        {
            seconds = new Dictionary<Long, FontTableEntry>();
            pairs.put(first, seconds);
        }
        seconds.set_Item(entry.getOffset(), entry);
    }

    public final void addAll(BooleanMap other)
    {
        for (Map.Entry<Long, Dictionary<Long, FontTableEntry>> e : other.pairs.entrySet())
        {
            for (FontTableEntry entry : e.getValue().getValues())
            {
                add(e.getKey(), entry);
            }
        }
    }

    /** The pairs starting with the glyph, in the first slot of result; false when there are none. */
    public final boolean tryGetValue(long first, Dictionary[] result)
    {
        Dictionary<Long, FontTableEntry> seconds = pairs.get(first);
        result[0] = seconds;
        return seconds != null;
    }

    public final int size()
    {
        return pairs.size();
    }
}
