/*
 * Builds a subset TrueType font in which every glyph keeps its index but only the requested
 * glyphs, glyph 0 and their composite components keep outlines. subset reads the table directory
 * into a tag-keyed map, decodes loca into absolute glyf offsets, and walks a work queue to mark
 * glyphs. It then rebuilds glyf and loca and swaps them, with a patched head, into the same map.
 * write serializes the map and fixes checksums; the u16/u32/put helpers are all big-endian.
 */
package com.aspose.slides.internal.truetype;

import com.aspose.slides.exceptions.ArgumentException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.Map;
import java.util.TreeMap;

/**
 * Cuts a TrueType font down to the glyphs a document uses. Glyph numbers stay as they are: the
 * outlines of unused glyphs are left empty, and the glyphs that composite glyphs are built from
 * are kept with them, as is glyph 0 (.notdef). loca is written with long offsets; every other
 * table is copied unchanged.
 */
public final class FontSubsetter
{
    private FontSubsetter()
    {
    }

    /** A standalone TrueType font (not a collection) holding only the outlines of glyphs. */
    public static byte[] subset(byte[] font, Iterable<Integer> glyphs)
    {
        // Rejects null, data shorter than the 12-byte offset table, and data that opens with a
        // collection tag instead of a single font's version.
        if (font == null || font.length < 12 || u32(font, 0) == 0x74746366L)
        {
            throw new ArgumentException("A single TrueType font is needed.");
        }
        // A TreeMap keeps tags in ascending order, which is the order the directory must list them
        // in when write emits it.
        TreeMap<String, byte[]> tables = new TreeMap<String, byte[]>();
        int numTables = u16(font, 4);
        for (int i = 0; i < numTables; i++)
        {
            int rec = 12 + 16 * i;
            int at = (int) u32(font, rec + 8);
            int length = (int) u32(font, rec + 12);
            // The long cast keeps at + length from overflowing int; lengths of 2^31 or more read
            // as negative and are rejected.
            if (at < 0 || length < 0 || (long) at + length > font.length)
            {
                throw new ArgumentException("Table outside the font data.");
            }
            byte[] table = new byte[length];
            System.arraycopy(font, at, table, 0, length);
            tables.put(new String(font, rec, 4, StandardCharsets.ISO_8859_1), table);
        }
        byte[] head = tables.get("head");
        byte[] maxp = tables.get("maxp");
        byte[] loca = tables.get("loca");
        byte[] glyf = tables.get("glyf");
        if (head == null || maxp == null || loca == null || glyf == null)
        {
            throw new ArgumentException("The font has no TrueType outlines.");
        }
        int numGlyphs = u16(maxp, 4);
        boolean longOffsets = u16(head, 50) != 0;
        int[] offsets = new int[numGlyphs + 1];
        for (int i = 0; i <= numGlyphs; i++)
        {
            // Short loca entries store half the offset, so a stored 0x0120 means byte 0x0240 of
            // glyf.
            offsets[i] = longOffsets ? (int) u32(loca, 4 * i) : u16(loca, 2 * i) * 2;
        }
        BitSet keep = new BitSet(numGlyphs);
        ArrayDeque<Integer> pending = new ArrayDeque<Integer>();
        // Glyph 0 is queued first so it is kept even when the caller passes no glyphs.
        pending.add(0);
        for (Integer g : glyphs)
        {
            if (g != null && g >= 0 && g < numGlyphs)
            {
                pending.add(g);
            }
        }
        while (!pending.isEmpty())
        {
            int g = pending.poll();
            // Skipping glyphs already marked stops components shared by several composites, or
            // cyclic references, from being walked again.
            if (keep.get(g))
            {
                continue;
            }
            keep.set(g);
            int p = offsets[g];
            // A negative contour count marks a composite glyph; its component records start after
            // the 10-byte glyph header.
            if (offsets[g + 1] - p >= 10 && (short) u16(glyf, p) < 0)
            {
                int q = p + 10;
                int flags;
                do
                {
                    flags = u16(glyf, q);
                    int component = u16(glyf, q + 2);
                    if (component < numGlyphs)
                    {
                        pending.add(component);
                    }
                    // Each record has flags, a glyph index and two arguments, which are words when
                    // bit 0 is set. For example, flags 0x0021 advance q by 8 and, with bit 0x20
                    // set, the loop reads another record.
                    q += 4 + ((flags & 1) != 0 ? 4 : 2);
                    // Skips the transform: one scale, separate x and y scales, or a 2x2 matrix.
                    q += (flags & 8) != 0 ? 2 : (flags & 0x40) != 0 ? 4 : (flags & 0x80) != 0 ? 8 : 0;
                }
                while ((flags & 0x20) != 0);
            }
        }
        int size = 0;
        for (int g = keep.nextSetBit(0); g >= 0; g = keep.nextSetBit(g + 1))
        {
            // Each kept glyph is padded to 4 bytes, so 13 bytes take 16.
            size += (offsets[g + 1] - offsets[g] + 3) & ~3;
        }
        byte[] newGlyf = new byte[size];
        byte[] newLoca = new byte[4 * (numGlyphs + 1)];
        int pos = 0;
        for (int g = 0; g < numGlyphs; g++)
        {
            // An unkept glyph gets the same offset as the next glyph, which gives it zero length.
            put32(newLoca, 4 * g, pos);
            if (keep.get(g))
            {
                int length = offsets[g + 1] - offsets[g];
                System.arraycopy(glyf, offsets[g], newGlyf, pos, length);
                pos += (length + 3) & ~3;
            }
        }
        put32(newLoca, 4 * numGlyphs, pos);
        head = head.clone();
        // The rebuilt loca always uses long offsets, so indexToLocFormat is set to 1;
        // checkSumAdjustment is zeroed before write sums the table.
        put16(head, 50, 1);
        put32(head, 8, 0);
        tables.put("head", head);
        tables.put("glyf", newGlyf);
        tables.put("loca", newLoca);
        return write(tables);
    }

    private static byte[] write(TreeMap<String, byte[]> tables)
    {
        int n = tables.size();
        int size = 12 + 16 * n;
        for (byte[] t : tables.values())
        {
            size += (t.length + 3) & ~3;
        }
        byte[] out = new byte[size];
        put32(out, 0, 0x00010000);
        put16(out, 4, n);
        // selector is floor(log2(n)); for 11 tables searchRange is 128, entrySelector 3 and
        // rangeShift 176 - 128 = 48.
        int selector = 31 - Integer.numberOfLeadingZeros(n);
        put16(out, 6, 16 << selector);
        put16(out, 8, selector);
        put16(out, 10, 16 * n - (16 << selector));
        int rec = 12;
        int pos = 12 + 16 * n;
        int headAt = 0;
        for (Map.Entry<String, byte[]> e : tables.entrySet())
        {
            byte[] t = e.getValue();
            System.arraycopy(e.getKey().getBytes(StandardCharsets.ISO_8859_1), 0, out, rec, 4);
            System.arraycopy(t, 0, out, pos, t.length);
            put32(out, rec + 4, checksum(out, pos, t.length));
            put32(out, rec + 8, pos);
            put32(out, rec + 12, t.length);
            if ("head".equals(e.getKey()))
            {
                headAt = pos;
            }
            rec += 16;
            pos += (t.length + 3) & ~3;
        }
        // Makes the whole-file checksum equal the constant the TrueType format fixes; put32 keeps
        // the low 32 bits of a negative difference.
        put32(out, headAt + 8, 0xB1B0AFBAL - checksum(out, 0, out.length));
        return out;
    }

    private static long checksum(byte[] d, int at, int length)
    {
        long sum = 0;
        for (int i = 0; i < length; i += 4)
        {
            long word = 0;
            for (int k = 0; k < 4; k++)
            {
                // A trailing partial word is padded with zero bytes.
                word = (word << 8) | (i + k < length ? d[at + i + k] & 0xFF : 0);
            }
            sum = (sum + word) & 0xFFFFFFFFL;
        }
        return sum;
    }

    private static int u16(byte[] d, int at)
    {
        return ((d[at] & 0xFF) << 8) | (d[at + 1] & 0xFF);
    }

    private static long u32(byte[] d, int at)
    {
        return ((long) u16(d, at) << 16) | u16(d, at + 2);
    }

    private static void put16(byte[] d, int at, int v)
    {
        d[at] = (byte) (v >>> 8);
        d[at + 1] = (byte) v;
    }

    private static void put32(byte[] d, int at, long v)
    {
        d[at] = (byte) (v >>> 24);
        d[at + 1] = (byte) (v >>> 16);
        d[at + 2] = (byte) (v >>> 8);
        d[at + 3] = (byte) v;
    }
}
