/*
 * Converts an OpenType font with CFF outlines into TrueType form. convert checks the header, and
 * Builder's constructor copies every table record except CFF and VORG, keeping only the CFF start
 * offset. build first calls readCff, which fills the charstring, subroutine and FD selection
 * fields that each CharstringRunner reads. It then runs one runner per glyph and passes its
 * contours to encodeGlyph, which also raises the shared maxPoints and maxContours counts. Finally
 * it writes glyf, loca, maxp and head and assembles the font in writeFont. Bounds errors from
 * damaged offsets anywhere in this chain become ArgumentException.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.exceptions.ArgumentException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns an OpenType font with CFF outlines ("OTTO") into a TrueType font: the Type 2
 * charstrings are run, their cubic curves are approximated by quadratic ones within one font
 * unit, and the result is written as glyf and loca tables (long offsets) with a version 1.0
 * maxp. The CFF and VORG tables are dropped, every other table is kept as it is. Data that is
 * already TrueType is given back unchanged.
 */
public final class OpenTypeConverter
{
    private OpenTypeConverter()
    {
    }

    public static byte[] convertToTrueType(byte[] data)
    {
        return convert(data);
    }

    /**
     * Twelve bytes is the size of the sfnt offset table, so shorter input can't even hold a table
     * count. Any data whose first four bytes differ from the CFF signature is returned as the same
     * array, not a copy.
     */
    public static byte[] convert(byte[] data)
    {
        if (data == null || data.length < 12)
        {
            throw new ArgumentException("The font data is too short.");
        }
        if (u32(data, 0) != 0x4F54544FL)
        {
            return data;
        }
        // Offsets in the font are read without range checks, so a damaged offset shows up as an
        // array index error somewhere inside Builder; it is turned into ArgumentException here.
        try
        {
            return new Builder(data).build();
        }
        catch (IndexOutOfBoundsException e)
        {
            throw new ArgumentException("The CFF font data is damaged.");
        }
    }

    /**
     * Reads one unsigned byte; the mask undoes Java's sign extension, so 0xFF gives 255 rather
     * than -1.
     */
    private static int u8(byte[] d, int at)
    {
        return d[at] & 0xFF;
    }

    private static int u16(byte[] d, int at)
    {
        return (u8(d, at) << 8) | u8(d, at + 1);
    }

    /**
     * Big-endian 32-bit read returned as long so values from 2^31 upward stay positive; bytes 00
     * 01 00 00 give 65536.
     */
    private static long u32(byte[] d, int at)
    {
        return ((long) u16(d, at) << 16) | u16(d, at + 2);
    }

    /** A CFF INDEX: the start and end of each item, and the position after the index. */
    private static final class Index
    {
        final int[] starts;
        final int[] ends;
        final int end;

        /**
         * An INDEX is a 2-byte count, a 1-byte offSize, count+1 offsets and then the data. Offsets
         * count from 1 at the byte before the data, hence the -1 in base. Example: at=100, count
         * 2, offSize 1, offsets 1, 4, 6: the data starts at 106, base is 105, item 0 spans
         * 106..109, item 1 spans 109..111, and end is 111. An empty index is only its 2-byte
         * count.
         */
        Index(byte[] d, int at)
        {
            int count = u16(d, at);
            if (count == 0)
            {
                starts = new int[0];
                ends = new int[0];
                end = at + 2;
                return;
            }
            int offSize = u8(d, at + 2);
            int offsets = at + 3;
            int base = offsets + (count + 1) * offSize - 1;
            starts = new int[count];
            ends = new int[count];
            int prev = base + readOffset(d, offsets, offSize);
            for (int i = 0; i < count; i++)
            {
                int next = base + readOffset(d, offsets + (i + 1) * offSize, offSize);
                starts[i] = prev;
                ends[i] = next;
                prev = next;
            }
            end = prev;
        }

        int count()
        {
            return starts.length;
        }

        /**
         * Type 2 subroutine numbers are stored biased: the called index is operand + bias. With
         * 500 subroutines the bias is 107, so operand -107 calls subroutine 0.
         */
        int bias()
        {
            return count() < 1240 ? 107 : count() < 33900 ? 1131 : 32768;
        }

        /**
         * Big-endian read of a 1- to 4-byte offset, as given by the index's offSize.
         */
        private static int readOffset(byte[] d, int at, int size)
        {
            int v = 0;
            for (int i = 0; i < size; i++)
            {
                v = (v << 8) | u8(d, at + i);
            }
            return v;
        }
    }

    /** The operands of each operator of a CFF DICT, keyed 0..21 or 1200 + the escaped code. */
    private static Map<Integer, double[]> readDict(byte[] d, int start, int end)
    {
        // Operands pile up in order until an operator byte (0..21) arrives. The operator then
        // takes a copy of them and the list is cleared. A repeated operator replaces the earlier
        // entry.
        Map<Integer, double[]> dict = new TreeMap<Integer, double[]>();
        ArrayList<Double> operands = new ArrayList<Double>();
        int p = start;
        while (p < end)
        {
            int b = u8(d, p);
            if (b <= 21)
            {
                int op = b;
                p++;
                if (b == 12)
                {
                    // Escape byte 12 makes a two-byte operator. Its key is 1200 plus the second
                    // byte, so 12 36 becomes 1236.
                    op = 1200 + u8(d, p++);
                }
                double[] values = new double[operands.size()];
                for (int i = 0; i < values.length; i++)
                {
                    values[i] = operands.get(i);
                }
                dict.put(op, values);
                operands.clear();
            }
            else if (b == 28)
            {
                // Byte 28 is followed by a signed 16-bit integer; the short cast keeps the sign,
                // so FF FF is -1.
                operands.add((double) (short) u16(d, p + 1));
                p += 3;
            }
            else if (b == 29)
            {
                operands.add((double) (int) u32(d, p + 1));
                p += 5;
            }
            else if (b == 30)
            {
                // A real number is packed as nibbles: 0-9 are digits, a is '.', b is 'E', c is
                // 'E-', e is '-', and f ends it. Example: 1E 2A 5F reads "2.5". Nibble 13 adds
                // nothing, and text that fails to parse becomes 0.
                StringBuilder text = new StringBuilder();
                p++;
                boolean done = false;
                while (!done)
                {
                    int pair = u8(d, p++);
                    for (int nibble : new int[] { pair >> 4, pair & 15 })
                    {
                        if (nibble <= 9)
                        {
                            text.append((char) ('0' + nibble));
                        }
                        else if (nibble == 10)
                        {
                            text.append('.');
                        }
                        else if (nibble == 11)
                        {
                            text.append('E');
                        }
                        else if (nibble == 12)
                        {
                            text.append("E-");
                        }
                        else if (nibble == 14)
                        {
                            text.append('-');
                        }
                        else if (nibble == 15)
                        {
                            done = true;
                            break;
                        }
                    }
                }
                double v;
                try
                {
                    v = Double.parseDouble(text.toString());
                }
                catch (NumberFormatException e)
                {
                    v = 0;
                }
                operands.add(v);
            }
            else if (b >= 32 && b <= 246)
            {
                // One-byte integers cover -107..107: byte 139 is 0 and byte 32 is -107.
                operands.add((double) (b - 139));
                p++;
            }
            else if (b >= 247 && b <= 250)
            {
                // Two-byte positive integers cover 108..1131; bytes 247 00 give 108 and 250 FF
                // give 1131.
                operands.add((double) ((b - 247) * 256 + u8(d, p + 1) + 108));
                p += 2;
            }
            else if (b >= 251 && b <= 254)
            {
                // Two-byte negative integers mirror the positive form; bytes 251 00 give -108.
                operands.add((double) (-(b - 251) * 256 - u8(d, p + 1) - 108));
                p += 2;
            }
            else
            {
                // Bytes with no meaning in a DICT (22-27, 31, 255) are stepped over one at a time.
                p++;
            }
        }
        return dict;
    }

    /** The outlines of one font in TrueType form, built glyph by glyph. */
    private static final class Builder
    {
        private final byte[] data;
        /**
         * Kept sorted by tag, so writeFont lays out the directory and the table data in ascending
         * tag order. The map holds copies of the source tables, plus the tables build adds or
         * replaces.
         */
        private final TreeMap<String, byte[]> tables = new TreeMap<String, byte[]>();
        /**
         * Absolute offset of the CFF table in data; stays -1 when the font has none, which the
         * constructor rejects.
         */
        private int cff = -1;
        private Index globalSubrs;
        private Index charStrings;
        private Index[] localSubrs;
        private int[] fdSelect;
        /**
         * The largest point and contour counts over all glyphs so far, raised by encodeGlyph and
         * written into maxp once every glyph is done.
         */
        private int maxPoints;
        private int maxContours;

        /**
         * Walks the table directory: numTables sits at offset 4, and each 16-byte record from
         * offset 12 holds the tag, checksum, offset and length. The source checksums are not kept,
         * because writeFont computes new ones.
         */
        Builder(byte[] data)
        {
            this.data = data;
            int numTables = u16(data, 4);
            for (int i = 0; i < numTables; i++)
            {
                int rec = 12 + 16 * i;
                String tag = new String(data, rec, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
                int at = (int) u32(data, rec + 8);
                int length = (int) u32(data, rec + 12);
                if ("CFF ".equals(tag))
                {
                    cff = at;
                }
                else if (!"VORG".equals(tag))
                {
                    byte[] table = new byte[length];
                    System.arraycopy(data, at, table, 0, length);
                    tables.put(tag, table);
                }
            }
            if (cff < 0 || !tables.containsKey("head") || !tables.containsKey("maxp"))
            {
                throw new ArgumentException("The font has no CFF, head or maxp table.");
            }
        }

        /**
         * readCff must run first, since CharstringRunner reads charStrings, localSubrs and
         * fdSelect. The maxp fields can only be written after the glyph loop has set maxPoints and
         * maxContours.
         */
        byte[] build()
        {
            readCff();
            int numGlyphs = charStrings.count();
            ByteArrayOutputStream glyf = new ByteArrayOutputStream();
            int[] loca = new int[numGlyphs + 1];
            for (int g = 0; g < numGlyphs; g++)
            {
                loca[g] = glyf.size();
                byte[] glyph = encodeGlyph(new CharstringRunner(this, g).run());
                glyf.write(glyph, 0, glyph.length);
                // Pads each glyph to a multiple of 4 bytes so every loca offset is aligned. A
                // glyph with no outline writes nothing, so its loca entry equals the next one.
                while ((glyf.size() & 3) != 0)
                {
                    glyf.write(0);
                }
            }
            loca[numGlyphs] = glyf.size();
            byte[] locaTable = new byte[4 * (numGlyphs + 1)];
            for (int i = 0; i <= numGlyphs; i++)
            {
                put32(locaTable, 4 * i, loca[i]);
            }
            tables.put("glyf", glyf.toByteArray());
            tables.put("loca", locaTable);
            // A 32-byte version 1.0 maxp. It holds numGlyphs at 4, maxPoints at 6, maxContours at
            // 8 and maxZones = 2 at 14; every other field is left 0.
            byte[] maxp = new byte[32];
            put32(maxp, 0, 0x00010000);
            put16(maxp, 4, numGlyphs);
            put16(maxp, 6, maxPoints);
            put16(maxp, 8, maxContours);
            put16(maxp, 14, 2);
            tables.put("maxp", maxp);
            byte[] head = tables.get("head").clone();
            // indexToLocFormat at offset 50 is set to 1 to match the 32-bit loca entries.
            // checkSumAdjustment at 8 is zeroed so the head checksum and the whole-font sum can be
            // taken before writeFont fills it in.
            put16(head, 50, 1);
            put32(head, 8, 0);
            tables.put("head", head);
            return writeFont();
        }

        private void readCff()
        {
            // The CFF header gives its own size at byte 2. The name, top DICT, string and global
            // subroutine indexes follow it back to back, each starting where the previous one
            // ends.
            int hdrSize = u8(data, cff + 2);
            Index names = new Index(data, cff + hdrSize);
            Index topDicts = new Index(data, names.end);
            Index strings = new Index(data, topDicts.end);
            globalSubrs = new Index(data, strings.end);
            // Only the first top DICT is read, so a CFF holding several fonts yields the first
            // one.
            Map<Integer, double[]> top = readDict(data, topDicts.starts[0], topDicts.ends[0]);
            // Key 1206 is CharstringType; when it is present, any value other than 2 is rejected.
            if (top.containsKey(1206) && top.get(1206).length > 0 && top.get(1206)[0] != 2)
            {
                throw new ArgumentException("Only Type 2 charstrings are supported.");
            }
            // Key 17 gives the CharStrings offset, relative to the CFF start like the other top
            // DICT offsets.
            charStrings = new Index(data, cff + (int) top.get(17)[0]);
            int numGlyphs = charStrings.count();
            // A CID-keyed font has an FDArray (1236), whose font DICTs each carry their own
            // private DICT and local subroutines. FDSelect (1237) maps glyphs to them. Without
            // FDSelect every glyph keeps FD 0.
            if (top.containsKey(1236))
            {
                Index fdArray = new Index(data, cff + (int) top.get(1236)[0]);
                localSubrs = new Index[fdArray.count()];
                for (int i = 0; i < fdArray.count(); i++)
                {
                    localSubrs[i] = readPrivate(readDict(data, fdArray.starts[i], fdArray.ends[i]));
                }
                fdSelect = new int[numGlyphs];
                if (top.containsKey(1237))
                {
                    readFdSelect(cff + (int) top.get(1237)[0], numGlyphs);
                }
            }
            else
            {
                // A font that is not CID-keyed has one private DICT reached from the top DICT, and
                // every glyph uses it through FD 0.
                localSubrs = new Index[] { readPrivate(top) };
                fdSelect = new int[numGlyphs];
            }
        }

        /**
         * Key 18 holds the private DICT size and its offset from the CFF start. Key 19 inside it
         * holds the local subroutine offset, measured from the private DICT start. It returns null
         * when either key is missing, so a later callsubr in that FD fails as a missing
         * subroutine.
         */
        private Index readPrivate(Map<Integer, double[]> dict)
        {
            double[] priv = dict.get(18);
            if (priv == null || priv.length < 2)
            {
                return null;
            }
            int size = (int) priv[0];
            int at = cff + (int) priv[1];
            Map<Integer, double[]> p = readDict(data, at, at + size);
            return p.containsKey(19) ? new Index(data, at + (int) p.get(19)[0]) : null;
        }

        /**
         * Format 0 has one FD byte per glyph. Format 3 has range records of first glyph (u16) and
         * FD (u8), followed by a sentinel glyph number. Example: ranges (0, FD 0) and (10, FD 1)
         * with sentinel 20 give glyphs 0-9 FD 0 and 10-19 FD 1. Any other format leaves every
         * glyph on FD 0.
         */
        private void readFdSelect(int at, int numGlyphs)
        {
            int format = u8(data, at);
            if (format == 0)
            {
                for (int g = 0; g < numGlyphs; g++)
                {
                    fdSelect[g] = u8(data, at + 1 + g);
                }
            }
            else if (format == 3)
            {
                int ranges = u16(data, at + 1);
                for (int r = 0; r < ranges; r++)
                {
                    int first = u16(data, at + 3 + 3 * r);
                    int fd = u8(data, at + 5 + 3 * r);
                    // The next record's first glyph, or the sentinel after the last record, ends
                    // this range.
                    int next = u16(data, at + 6 + 3 * r);
                    for (int g = first; g < next && g < numGlyphs; g++)
                    {
                        fdSelect[g] = fd;
                    }
                }
            }
        }

        /** Contours as lists of {x, y, onCurve} points, closing points dropped. */
        private byte[] encodeGlyph(ArrayList<ArrayList<int[]>> contours)
        {
            int points = 0;
            for (ArrayList<int[]> c : contours)
            {
                points += c.size();
            }
            // No points means an empty glyph; it adds nothing to glyf and doesn't count toward the
            // maxp maxima.
            if (points == 0)
            {
                return new byte[0];
            }
            maxPoints = Math.max(maxPoints, points);
            maxContours = Math.max(maxContours, contours.size());
            int xMin = Integer.MAX_VALUE;
            int yMin = Integer.MAX_VALUE;
            int xMax = Integer.MIN_VALUE;
            int yMax = Integer.MIN_VALUE;
            for (ArrayList<int[]> c : contours)
            {
                for (int[] pt : c)
                {
                    xMin = Math.min(xMin, pt[0]);
                    yMin = Math.min(yMin, pt[1]);
                    xMax = Math.max(xMax, pt[0]);
                    yMax = Math.max(yMax, pt[1]);
                }
            }
            // The simple glyph is 10 header bytes, then 2 per contour end index, then a 2-byte
            // instruction length (always 0 here). Each point then takes 5 bytes: a 1-byte flag and
            // 16-bit x and y deltas. Short and repeated forms are never used, so the sizes are
            // exact.
            byte[] out = new byte[10 + 2 * contours.size() + 2 + points * 5];
            put16(out, 0, contours.size());
            put16(out, 2, xMin);
            put16(out, 4, yMin);
            put16(out, 6, xMax);
            put16(out, 8, yMax);
            int p = 10;
            int end = -1;
            for (ArrayList<int[]> c : contours)
            {
                // End indexes run across all contours; contours of 3 and 4 points give 2 and 6.
                end += c.size();
                put16(out, p, end);
                p += 2;
            }
            put16(out, p, 0);
            p += 2;
            for (ArrayList<int[]> c : contours)
            {
                for (int[] pt : c)
                {
                    // Only the on-curve bit is set. With the short-vector bits clear, every
                    // coordinate that follows is read as a signed 16-bit delta.
                    out[p++] = (byte) (pt[2] != 0 ? 1 : 0);
                }
            }
            // All x deltas come first, then all y deltas, each taken from the previous point even
            // across contour boundaries. The first point's delta is taken from 0.
            for (int axis = 0; axis < 2; axis++)
            {
                int last = 0;
                for (ArrayList<int[]> c : contours)
                {
                    for (int[] pt : c)
                    {
                        put16(out, p, pt[axis] - last);
                        last = pt[axis];
                        p += 2;
                    }
                }
            }
            return out;
        }

        /**
         * Each table is padded to 4 bytes. The zero bytes of the new array serve as padding, so
         * the padding adds nothing to any checksum.
         */
        private byte[] writeFont()
        {
            int n = tables.size();
            int size = 12 + 16 * n;
            for (byte[] t : tables.values())
            {
                size += (t.length + 3) & ~3;
            }
            byte[] font = new byte[size];
            put32(font, 0, 0x00010000);
            put16(font, 4, n);
            // entrySelector is floor(log2 n), searchRange is 16 times 2^entrySelector, and
            // rangeShift is the rest of n*16. With 10 tables that gives 3, 128 and 32.
            int entrySelector = 31 - Integer.numberOfLeadingZeros(n);
            put16(font, 6, 16 << entrySelector);
            put16(font, 8, entrySelector);
            put16(font, 10, n * 16 - (16 << entrySelector));
            int rec = 12;
            int pos = 12 + 16 * n;
            int headAt = 0;
            for (Map.Entry<String, byte[]> e : tables.entrySet())
            {
                byte[] t = e.getValue();
                byte[] tag = e.getKey().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
                System.arraycopy(tag, 0, font, rec, 4);
                // The table is copied in before its checksum is taken, because checksum reads from
                // the font array.
                System.arraycopy(t, 0, font, pos, t.length);
                put32(font, rec + 4, checksum(font, pos, t.length));
                put32(font, rec + 8, pos);
                put32(font, rec + 12, t.length);
                if ("head".equals(e.getKey()))
                {
                    headAt = pos;
                }
                rec += 16;
                pos += (t.length + 3) & ~3;
            }
            // The whole font is summed while head still has checkSumAdjustment at 0; subtracting
            // that sum from the constant makes the complete font sum to that constant. headAt is
            // always set, because the constructor requires a head table.
            put32(font, headAt + 8, 0xB1B0AFBAL - checksum(font, 0, font.length));
            return font;
        }
    }

    /** Runs the Type 2 charstring of one glyph and collects its contours. */
    private static final class CharstringRunner
    {
        private final Builder font;
        private final Index subrs;
        /**
         * Type 2 allows at most 48 operands; pushes beyond that are dropped rather than
         * overflowing.
         */
        private final double[] stack = new double[48];
        private int sp;
        /**
         * Running count of stem hints. hintmask and cntrmask need it to know how many mask bytes
         * to skip.
         */
        private int stems;
        /**
         * The optional advance width may appear only before the first stack-clearing operator;
         * after that, leading operands are never taken as a width.
         */
        private boolean widthDone;
        /**
         * The current point, in absolute font units. Every drawing operator gives relative offsets
         * from it.
         */
        private double x;
        private double y;
        private final ArrayList<ArrayList<int[]>> contours = new ArrayList<ArrayList<int[]>>();
        private ArrayList<int[]> current;
        /**
         * Nesting depth of execute. It rises by one on each entry and falls on return or at the
         * end of the charstring.
         */
        private int depth;
        /**
         * Set by endchar; it stops the current loop and every enclosing subroutine loop.
         */
        private boolean ended;
        private final int glyph;

        CharstringRunner(Builder font, int glyph)
        {
            this.font = font;
            this.glyph = glyph;
            // The glyph's FD chooses its local subroutines; an FD number outside the array leaves
            // subrs null.
            int fd = font.fdSelect[glyph];
            this.subrs = fd < font.localSubrs.length ? font.localSubrs[fd] : null;
        }

        ArrayList<ArrayList<int[]>> run()
        {
            execute(font.charStrings.starts[glyph], font.charStrings.ends[glyph]);
            // The last contour has no following moveto to close it, so it is closed here.
            closeContour();
            return contours;
        }

        private void execute(int start, int end)
        {
            // Subroutine calls recurse into execute; more than 10 nested levels is rejected.
            if (++depth > 10)
            {
                throw new ArgumentException("Subroutines nest too deep.");
            }
            byte[] d = font.data;
            int p = start;
            while (p < end && !ended)
            {
                int b = u8(d, p++);
                // Every byte from 32 up, and 28, is an operand. 255 is a 16.16 fixed number: 00 01
                // 80 00 gives 1.5.
                if (b >= 32 || b == 28)
                {
                    double v;
                    if (b == 28)
                    {
                        v = (short) u16(d, p);
                        p += 2;
                    }
                    else if (b <= 246)
                    {
                        v = b - 139;
                    }
                    else if (b <= 250)
                    {
                        v = (b - 247) * 256 + u8(d, p++) + 108;
                    }
                    else if (b <= 254)
                    {
                        v = -(b - 251) * 256 - u8(d, p++) - 108;
                    }
                    else
                    {
                        v = (int) u32(d, p) / 65536.0;
                        p += 4;
                    }
                    if (sp < stack.length)
                    {
                        stack[sp++] = v;
                    }
                    continue;
                }
                switch (b)
                {
                    // hstem, vstem and their hm variants take operand pairs. An odd count means a
                    // leading width, which takeWidth drops before the pairs are counted.
                    case 1:
                    case 3:
                    case 18:
                    case 23:
                        takeWidth(sp % 2 == 1);
                        stems += sp / 2;
                        sp = 0;
                        break;
                    // hintmask and cntrmask may carry implicit vstem pairs. One mask bit per stem
                    // follows the operator, rounded up to whole bytes, so 12 stems skip 2 bytes.
                    case 19:
                    case 20:
                        takeWidth(sp % 2 == 1);
                        stems += sp / 2;
                        sp = 0;
                        p += (stems + 7) / 8;
                        break;
                    // rmoveto has a width when more than 2 operands are present, hmoveto and
                    // vmoveto when more than 1. Missing operands read as 0 through arg.
                    case 21:
                        takeWidth(sp > 2);
                        moveTo(arg(0), arg(1));
                        break;
                    case 22:
                        takeWidth(sp > 1);
                        moveTo(arg(0), 0);
                        break;
                    case 4:
                        takeWidth(sp > 1);
                        moveTo(0, arg(0));
                        break;
                    case 5:
                        for (int i = 0; i + 1 < sp; i += 2)
                        {
                            lineTo(stack[i], stack[i + 1]);
                        }
                        sp = 0;
                        break;
                    // hlineto starts horizontal and vlineto vertical; the direction then
                    // alternates for each operand.
                    case 6:
                    case 7:
                    {
                        boolean horizontal = b == 6;
                        for (int i = 0; i < sp; i++)
                        {
                            lineTo(horizontal ? stack[i] : 0, horizontal ? 0 : stack[i]);
                            horizontal = !horizontal;
                        }
                        sp = 0;
                        break;
                    }
                    case 8:
                        for (int i = 0; i + 5 < sp; i += 6)
                        {
                            curveTo(stack[i], stack[i + 1], stack[i + 2], stack[i + 3], stack[i + 4], stack[i + 5]);
                        }
                        sp = 0;
                        break;
                    // rcurveline draws curves while 8 or more operands remain, then ends with one
                    // line; 8 operands give one curve and one line.
                    case 24:
                    {
                        int i = 0;
                        for (; i + 7 < sp; i += 6)
                        {
                            curveTo(stack[i], stack[i + 1], stack[i + 2], stack[i + 3], stack[i + 4], stack[i + 5]);
                        }
                        if (i + 1 < sp)
                        {
                            lineTo(stack[i], stack[i + 1]);
                        }
                        sp = 0;
                        break;
                    }
                    // rlinecurve draws lines while 8 or more operands remain, then one final
                    // curve; 8 operands give one line and one curve.
                    case 25:
                    {
                        int i = 0;
                        for (; i + 7 < sp; i += 2)
                        {
                            lineTo(stack[i], stack[i + 1]);
                        }
                        if (i + 5 < sp)
                        {
                            curveTo(stack[i], stack[i + 1], stack[i + 2], stack[i + 3], stack[i + 4], stack[i + 5]);
                        }
                        sp = 0;
                        break;
                    }
                    // vvcurveto curves start and end vertically. An odd leading operand is the
                    // first curve's dx1 only, so it is reset to 0 after the first curve.
                    case 26:
                    {
                        int i = 0;
                        double dx1 = 0;
                        if (sp % 4 == 1)
                        {
                            dx1 = stack[0];
                            i = 1;
                        }
                        for (; i + 3 < sp; i += 4)
                        {
                            curveTo(dx1, stack[i], stack[i + 1], stack[i + 2], 0, stack[i + 3]);
                            dx1 = 0;
                        }
                        sp = 0;
                        break;
                    }
                    // hhcurveto mirrors vvcurveto with horizontal tangents, and the odd leading
                    // operand becomes dy1.
                    case 27:
                    {
                        int i = 0;
                        double dy1 = 0;
                        if (sp % 4 == 1)
                        {
                            dy1 = stack[0];
                            i = 1;
                        }
                        for (; i + 3 < sp; i += 4)
                        {
                            curveTo(stack[i], dy1, stack[i + 1], stack[i + 2], stack[i + 3], 0);
                            dy1 = 0;
                        }
                        sp = 0;
                        break;
                    }
                    // hvcurveto starts horizontal and vhcurveto vertical, and the direction
                    // alternates per curve. When exactly 5 operands remain, the fifth is the last
                    // curve's final offset on the other axis.
                    case 30:
                    case 31:
                    {
                        boolean horizontal = b == 31;
                        int i = 0;
                        while (i + 3 < sp)
                        {
                            double last = sp - i == 5 ? stack[i + 4] : 0;
                            if (horizontal)
                            {
                                curveTo(stack[i], 0, stack[i + 1], stack[i + 2], last, stack[i + 3]);
                            }
                            else
                            {
                                curveTo(0, stack[i], stack[i + 1], stack[i + 2], stack[i + 3], last);
                            }
                            horizontal = !horizontal;
                            i += 4;
                        }
                        sp = 0;
                        break;
                    }
                    case 10:
                    case 29:
                    {
                        // The subroutine number is popped; the operands beneath it stay on the
                        // stack for the subroutine to use.
                        Index index = b == 10 ? subrs : font.globalSubrs;
                        if (index == null || sp == 0)
                        {
                            throw new ArgumentException("Call of a missing subroutine.");
                        }
                        int n = (int) stack[--sp] + index.bias();
                        if (n < 0 || n >= index.count())
                        {
                            throw new ArgumentException("Subroutine number out of range.");
                        }
                        execute(index.starts[n], index.ends[n]);
                        break;
                    }
                    // Returning here skips the depth decrement at the end of the method, so depth
                    // falls once per call.
                    case 11:
                        depth--;
                        return;
                    case 14:
                        // endchar has a width when it has 1 or 5 operands; the other operands are
                        // discarded.
                        takeWidth(sp == 1 || sp == 5);
                        sp = 0;
                        ended = true;
                        break;
                    case 12:
                        escape(u8(d, p++));
                        break;
                    // Operators not handled, including the hint and arithmetic ones not listed,
                    // only clear the stack.
                    default:
                        sp = 0;
                        break;
                }
            }
            depth--;
        }

        /**
         * Runs flex (35), hflex (34), hflex1 (36) and flex1 (37) as pairs of curves. The flex
         * depth operand is ignored, and any other escaped operator only clears the stack.
         */
        private void escape(int op)
        {
            double[] s = stack;
            switch (op)
            {
                case 35:
                    curveTo(s[0], s[1], s[2], s[3], s[4], s[5]);
                    curveTo(s[6], s[7], s[8], s[9], s[10], s[11]);
                    break;
                case 34:
                    curveTo(s[0], 0, s[1], s[2], s[3], 0);
                    // hflex's second curve cancels the first's dy2, so the curve pair ends at the
                    // starting height.
                    curveTo(s[4], 0, s[5], -s[2], s[6], 0);
                    break;
                case 36:
                    curveTo(s[0], s[1], s[2], s[3], s[4], 0);
                    // The final dy is chosen so hflex1 returns to its starting y.
                    curveTo(s[5], 0, s[6], s[7], s[8], -(s[1] + s[3] + s[7]));
                    break;
                case 37:
                {
                    double dx = s[0] + s[2] + s[4] + s[6] + s[8];
                    double dy = s[1] + s[3] + s[5] + s[7] + s[9];
                    curveTo(s[0], s[1], s[2], s[3], s[4], s[5]);
                    // flex1 puts its last operand on the axis with the larger total travel and
                    // returns the other axis to its start. With dx 100 and dy 5, the last offsets
                    // are s[10] and -5.
                    if (Math.abs(dx) > Math.abs(dy))
                    {
                        curveTo(s[6], s[7], s[8], s[9], s[10], -dy);
                    }
                    else
                    {
                        curveTo(s[6], s[7], s[8], s[9], -dx, s[10]);
                    }
                    break;
                }
                default:
                    break;
            }
            sp = 0;
        }

        /** Drops the leading width operand of the first stack-clearing operator. */
        private void takeWidth(boolean hasWidth)
        {
            // Only the first caller decides; after that, leading operands are never taken as a
            // width. The width is dropped, since the hmtx table is kept from the source font.
            if (!widthDone)
            {
                widthDone = true;
                if (hasWidth)
                {
                    System.arraycopy(stack, 1, stack, 0, sp - 1);
                    sp--;
                }
            }
        }

        private double arg(int i)
        {
            return i < sp ? stack[i] : 0;
        }

        private void moveTo(double dx, double dy)
        {
            // Clears the stack here because the move operators don't clear it themselves.
            sp = 0;
            closeContour();
            x += dx;
            y += dy;
            current = new ArrayList<int[]>();
            current.add(point(x, y, true));
        }

        private void lineTo(double dx, double dy)
        {
            // Drawing without a prior moveto starts a contour at the current point.
            ensureContour();
            x += dx;
            y += dy;
            current.add(point(x, y, true));
        }

        private void curveTo(double dx1, double dy1, double dx2, double dy2, double dx3, double dy3)
        {
            ensureContour();
            double x0 = x;
            double y0 = y;
            double x1 = x0 + dx1;
            double y1 = y0 + dy1;
            double x2 = x1 + dx2;
            double y2 = y1 + dy2;
            double x3 = x2 + dx3;
            double y3 = y2 + dy3;
            x = x3;
            y = y3;
            // The error of one quadratic for a cubic is about sqrt(3)/36 of the third difference;
            // k pieces divide it by k^3, so k is chosen to keep it under one unit.
            double tx = x3 - 3 * x2 + 3 * x1 - x0;
            double ty = y3 - 3 * y2 + 3 * y1 - y0;
            double error = Math.sqrt(tx * tx + ty * ty) * Math.sqrt(3) / 36;
            // The piece count keeps the estimated error under half a unit, limited to 1..16
            // pieces. Example: a third difference of length 100 gives an error of about 4.81; 4.81
            // / 0.5 = 9.62, whose cube root is about 2.13, so 3 pieces.
            int pieces = (int) Math.max(1, Math.min(16, Math.ceil(Math.cbrt(error / 0.5))));
            // Each piece is the cubic on [t0, t1], rebuilt from its endpoint values and
            // derivatives with h = (t1 - t0) / 3. Its single quadratic control point is (3 * (c1 +
            // c2) - start - end) / 4. Only the control point and end point are added, because the
            // start is already the contour's last point.
            for (int i = 0; i < pieces; i++)
            {
                double t0 = (double) i / pieces;
                double t1 = (double) (i + 1) / pieces;
                double[] a = eval(x0, y0, x1, y1, x2, y2, x3, y3, t0);
                double[] e = eval(x0, y0, x1, y1, x2, y2, x3, y3, t1);
                double[] da = derivative(x0, y0, x1, y1, x2, y2, x3, y3, t0);
                double[] de = derivative(x0, y0, x1, y1, x2, y2, x3, y3, t1);
                double h = (t1 - t0) / 3;
                double c1x = a[0] + da[0] * h;
                double c1y = a[1] + da[1] * h;
                double c2x = e[0] - de[0] * h;
                double c2y = e[1] - de[1] * h;
                double qx = (3 * (c1x + c2x) - a[0] - e[0]) / 4;
                double qy = (3 * (c1y + c2y) - a[1] - e[1]) / 4;
                current.add(point(qx, qy, false));
                current.add(point(e[0], e[1], true));
            }
        }

        /**
         * Cubic Bezier in Bernstein form at t: (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3 weights.
         */
        private static double[] eval(double x0, double y0, double x1, double y1, double x2, double y2,
                double x3, double y3, double t)
        {
            double u = 1 - t;
            double a = u * u * u;
            double b = 3 * u * u * t;
            double c = 3 * u * t * t;
            double e = t * t * t;
            return new double[] { a * x0 + b * x1 + c * x2 + e * x3, a * y0 + b * y1 + c * y2 + e * y3 };
        }

        /**
         * The cubic's tangent at t, formed from the differences of consecutive control points.
         */
        private static double[] derivative(double x0, double y0, double x1, double y1, double x2, double y2,
                double x3, double y3, double t)
        {
            double u = 1 - t;
            double a = 3 * u * u;
            double b = 6 * u * t;
            double c = 3 * t * t;
            return new double[] { a * (x1 - x0) + b * (x2 - x1) + c * (x3 - x2),
                    a * (y1 - y0) + b * (y2 - y1) + c * (y3 - y2) };
        }

        private void ensureContour()
        {
            if (current == null)
            {
                current = new ArrayList<int[]>();
                current.add(point(x, y, true));
            }
        }

        private void closeContour()
        {
            if (current == null)
            {
                return;
            }
            if (current.size() > 1)
            {
                int[] first = current.get(0);
                int[] last = current.get(current.size() - 1);
                // TrueType contours close by themselves, so a final on-curve point that repeats
                // the first is dropped. A final off-curve point is kept.
                if (last[2] != 0 && last[0] == first[0] && last[1] == first[1])
                {
                    current.remove(current.size() - 1);
                }
            }
            // Contours of a single point, such as a moveto with no drawing or a line straight back
            // to its start, are discarded.
            if (current.size() > 1)
            {
                contours.add(current);
            }
            current = null;
        }

        private static int[] point(double px, double py, boolean onCurve)
        {
            // Coordinates are rounded to whole font units, with halves rounded up.
            return new int[] { (int) Math.round(px), (int) Math.round(py), onCurve ? 1 : 0 };
        }
    }

    /**
     * Sums big-endian 32-bit words modulo 2^32; a length not divisible by 4 is padded with zero
     * bytes.
     */
    private static long checksum(byte[] d, int at, int length)
    {
        long sum = 0;
        for (int i = 0; i < length; i += 4)
        {
            long word = 0;
            for (int k = 0; k < 4; k++)
            {
                word = (word << 8) | (i + k < length ? u8(d, at + i + k) : 0);
            }
            sum = (sum + word) & 0xFFFFFFFFL;
        }
        return sum;
    }

    /**
     * Writes the low 16 bits big-endian, so a negative delta is stored in two's complement.
     */
    private static void put16(byte[] d, int at, int value)
    {
        d[at] = (byte) (value >>> 8);
        d[at + 1] = (byte) value;
    }

    /**
     * Writes the low 32 bits big-endian; a negative long, as the head adjustment may be, wraps
     * modulo 2^32.
     */
    private static void put32(byte[] d, int at, long value)
    {
        d[at] = (byte) (value >>> 24);
        d[at + 1] = (byte) (value >>> 16);
        d[at + 2] = (byte) (value >>> 8);
        d[at + 3] = (byte) value;
    }
}
