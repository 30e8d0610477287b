/*
 * Reads the whole font source into memory once in the constructor; readFonts then either returns a
 * copy of that buffer or, for a collection, calls extract once per offset listed in the collection
 * header. extract checks the face's table directory against the buffer's bounds and builds a new
 * file: a 12-byte header, one 16-byte record per table, then each table padded to four bytes. It
 * rewrites every record's checksum, offset and length and sets the head adjustment. checksum,
 * put32, u16 and u32 read and write big-endian values, and extract writes only to the new array,
 * never to the stored buffer.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.ArgumentException;

import java.util.ArrayList;

/**
 * Splits a TrueType collection (.ttc) into standalone font files. Each font gets its own table
 * directory and copies of the tables it lists, aligned to four bytes, with the table checksums
 * and the head checksum adjustment worked out again. Plain font data gives itself back.
 */
public class FontCollectionReader
{
    private final byte[] data;

    public FontCollectionReader(FontSource source)
    {
        if (source == null)
        {
            throw new ArgumentException("source");
        }
        // The loop stops when read returns zero or less, and the finally block disposes the stream
        // even when a read throws.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        com.aspose.slides.internal.io.ImageStream stream = source.getFontData();
        try
        {
            byte[] buffer = new byte[65536];
            int n;
            while ((n = stream.read(buffer, 0, buffer.length)) > 0)
            {
                out.write(buffer, 0, n);
            }
        }
        finally
        {
            stream.dispose();
        }
        this.data = out.toByteArray();
    }

    /** The number of fonts in the data: the collection's count, or 1 for a plain font. */
    private int getFontCount()
    {
        // The count is capped by how many 4-byte offsets fit after the 12-byte header, so 100
        // bytes of data allow at most (100 - 12) / 4 = 22 fonts whatever the header claims.
        return isCollection() ? (int) Math.min(u32(data, 8), (data.length - 12) / 4) : 1;
    }

    private boolean isCollection()
    {
        return data.length >= 12 && u32(data, 0) == 0x74746366L;
    }

    public final byte[][] readFonts()
    {
        if (!isCollection())
        {
            return new byte[][] { data.clone() };
        }
        byte[][] fonts = new byte[getFontCount()][];
        for (int i = 0; i < fonts.length; i++)
        {
            // Offsets above the int range turn negative in this cast, and extract rejects them.
            fonts[i] = extract((int) u32(data, 12 + 4 * i));
        }
        return fonts;
    }

    private byte[] extract(int offset)
    {
        if (offset < 0 || offset + 12 > data.length)
        {
            throw new ArgumentException("Bad font offset in the collection.");
        }
        int numTables = u16(data, offset + 4);
        ArrayList<int[]> tables = new ArrayList<int[]>();
        for (int i = 0; i < numTables; i++)
        {
            int rec = offset + 12 + 16 * i;
            if (rec + 16 > data.length)
            {
                throw new ArgumentException("Truncated table directory.");
            }
            int at = (int) u32(data, rec + 8);
            int length = (int) u32(data, rec + 12);
            // The sum is done in long so that a large offset plus a large length cannot wrap past
            // the int range and pass the bounds check.
            if (at < 0 || length < 0 || (long) at + length > data.length)
            {
                throw new ArgumentException("Table outside the collection data.");
            }
            tables.add(new int[] { rec, at, length });
        }
        int size = 12 + 16 * numTables;
        for (int[] t : tables)
        {
            // Each table is padded up to a multiple of four bytes, so a 13-byte table takes 16.
            size += (t[2] + 3) & ~3;
        }
        byte[] font = new byte[size];
        System.arraycopy(data, offset, font, 0, 12);
        int pos = 12 + 16 * numTables;
        int headAt = -1;
        for (int i = 0; i < tables.size(); i++)
        {
            int[] t = tables.get(i);
            int rec = 12 + 16 * i;
            // Only the tag and the old checksum are taken from the source record; the checksum,
            // offset and length are overwritten below.
            System.arraycopy(data, t[0], font, rec, 8);
            System.arraycopy(data, t[1], font, pos, t[2]);
            if (font[rec] == 'h' && font[rec + 1] == 'e' && font[rec + 2] == 'a' && font[rec + 3] == 'd' && t[2] >= 12)
            {
                headAt = pos;
                // The adjustment field is zeroed first, because both the head table's checksum and
                // the whole-file sum must be taken without its old value.
                put32(font, pos + 8, 0);
            }
            put32(font, rec + 4, checksum(font, pos, t[2]));
            put32(font, rec + 8, pos);
            put32(font, rec + 12, t[2]);
            pos += (t[2] + 3) & ~3;
        }
        if (headAt >= 0)
        {
            // The adjustment is the fixed constant minus the checksum of the finished file, cut to
            // 32 bits by put32.
            put32(font, headAt + 8, (int) (0xB1B0AFBAL - checksum(font, 0, font.length)));
        }
        return font;
    }

    private static long checksum(byte[] d, int at, int length)
    {
        long sum = 0;
        int end = at + ((length + 3) & ~3);
        for (int i = at; i < end; i += 4)
        {
            long word = 0;
            for (int k = 0; k < 4; k++)
            {
                // Bytes past the table's length read as zero, so the last word of a 13-byte table
                // is padded with three zero bytes.
                word = (word << 8) | (i + k < d.length && i + k < at + length ? d[i + k] & 0xFF : 0);
            }
            sum = (sum + word) & 0xFFFFFFFFL;
        }
        return sum;
    }

    private static void put32(byte[] d, int at, long value)
    {
        d[at] = (byte) (value >>> 24);
        d[at + 1] = (byte) (value >>> 16);
        d[at + 2] = (byte) (value >>> 8);
        d[at + 3] = (byte) value;
    }

    private static int u16(byte[] d, int at)
    {
        return ((d[at] & 0xFF) << 8) | (d[at + 1] & 0xFF);
    }

    private static long u32(byte[] d, int at)
    {
        return ((long) u16(d, at) << 16) | u16(d, at + 2);
    }
}
