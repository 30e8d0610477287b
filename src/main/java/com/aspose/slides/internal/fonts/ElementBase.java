/*
 * Both public methods read the source whole, split it into fonts with fontOffsets, and find each
 * font's tables with Tables. A record takes only names, PANOSE, pitch and the kind of cmap, while
 * buildFace fills a FontFace from head, hhea, maxp, OS/2 and post and attaches glyph mappings and
 * a cmap. Every read goes through u16, s16, u32 and slice on the one byte array. A face's position
 * among the collection's fonts becomes its index, which later parsing of the same data uses to
 * pick that face again.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.truetype.FontFileParser;
import com.aspose.slides.internal.util.BigEndianReader;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Reads TrueType and OpenType fonts and collections (.ttf, .otf, .ttc) from a font source: the
 * faces they hold as records, and a face's metrics, names and tables as a FontFace. Table data
 * is read most significant byte first, as the format stores it.
 */
public class ElementBase
{
    /**
     * The tag that opens a TrueType collection, read as one big-endian 32-bit value.
     */
    private static final int TTC_TAG = 0x74746366; // "ttcf"

    /** The records of every face in the source; empty when the data is no font. */
    public FontRecord[] readFontRecords(FontSource source)
    {
        // The source is read whole because table offsets may point anywhere in the file, and the
        // fonts of a collection share it.
        byte[] data = readAll(source);
        ArrayList<FontRecord> records = new ArrayList<FontRecord>();
        for (int offset : fontOffsets(data))
        {
            Tables t = new Tables(data, offset);
            // A font without a name table cannot be named, so it yields no record.
            if (t.name < 0)
            {
                continue;
            }
            FontTableDirectory names = new FontTableDirectory(slice(data, t.name, t.nameLength));
            // Name id 4 is the full face name and id 1 the family name; each stands in for the
            // other when missing, and a font with neither is skipped.
            String faceName = names.getPreferredName(4);
            String familyName = names.getPreferredName(1);
            if (familyName == null)
            {
                familyName = faceName;
            }
            if (faceName == null)
            {
                faceName = familyName;
            }
            if (familyName == null)
            {
                continue;
            }
            // The ten PANOSE bytes sit at offset 32 of OS/2, so the table must hold at least 42
            // bytes; otherwise zeros are used, which familyOf maps to 0.
            byte[] panose = t.os2 >= 0 && t.os2Length >= 42 ? slice(data, t.os2 + 32, 10) : new byte[10];
            // isFixedPitch of post is the 32-bit value at offset 12; any nonzero value means
            // monospaced.
            boolean fixedPitch = t.post >= 0 && u32(data, t.post + 12) != 0;
            String path = source instanceof NamedSource ? ((NamedSource) source).getName() : null;
            // Pitch is 1 when fixed and 2 otherwise; the last byte is 2 when the cmap has a
            // Windows symbol subtable, else 0. A glyf table marks TrueType outlines.
            records.add(new FontRecord(familyName, faceName, source, t.glyf >= 0,
                    new FontFileInfo(path, faceName, panose),
                    (byte) (fixedPitch ? 1 : 2), familyOf(panose), (byte) (t.hasSymbolCmap(data) ? 2 : 0)));
        }
        return records.toArray(new FontRecord[0]);
    }

    /**
     * The face whose full or family name is faceName (ignoring case), or the first face of the
     * source when none is named so; null when the data is no font.
     */
    public FontFace loadFontFace(FontSource source, String faceName)
    {
        byte[] data = readAll(source);
        Tables first = null;
        FontTableDirectory firstNames = null;
        int[] offsets = fontOffsets(data);
        int firstIndex = 0;
        // i counts every offset, including fonts skipped for lacking a name table, so the index
        // passed on is the face's position in the collection.
        for (int i = 0; i < offsets.length; i++)
        {
            Tables t = new Tables(data, offsets[i]);
            if (t.name < 0)
            {
                continue;
            }
            FontTableDirectory names = new FontTableDirectory(slice(data, t.name, t.nameLength));
            // A null faceName matches nothing, so the first named face is returned.
            if (faceName != null && (faceName.equalsIgnoreCase(names.getPreferredName(4))
                    || faceName.equalsIgnoreCase(names.getPreferredName(1))))
            {
                return buildFace(source, data, t, names, i);
            }
            if (first == null)
            {
                first = t;
                firstNames = names;
                firstIndex = i;
            }
        }
        if (first == null)
        {
            return null;
        }
        return buildFace(source, data, first, firstNames, firstIndex);
    }

    /**
     * Fills the face from fixed positions in its tables; a missing table leaves its fields
     * untouched.
     */
    private static FontFace buildFace(FontSource source, byte[] data, Tables t, FontTableDirectory names, int index)
    {
        FontFace face = new FontFace();
        face.setIndex(index);
        face.setSource(source);
        face.setFileData(data);
        face.readNames(names);
        if (t.head >= 0)
        {
            // head holds unitsPerEm at 18, the bounding box from 36 to 42, macStyle at 44 (bit 1
            // marks italic) and indexToLocFormat at 50.
            int unitsPerEm = u16(data, t.head + 18);
            face.setUnitsPerEm(unitsPerEm);
            face.setEmSquare(unitsPerEm);
            face.setXMin(s16(data, t.head + 36));
            face.setYMin(s16(data, t.head + 38));
            face.setXMax(s16(data, t.head + 40));
            face.setYMax(s16(data, t.head + 42));
            int macStyle = u16(data, t.head + 44);
            face.setMacStyle(macStyle);
            face.setItalic((macStyle & 2) != 0);
            face.setIndexToLocFormat(s16(data, t.head + 50));
        }
        if (t.hhea >= 0)
        {
            // hhea holds ascender, descender and line gap as signed values, then the unsigned
            // advanceWidthMax.
            face.setAscent(s16(data, t.hhea + 4));
            face.setDescent(s16(data, t.hhea + 6));
            face.setLineGap(s16(data, t.hhea + 8));
            face.setMaxAdvance(u16(data, t.hhea + 10));
        }
        if (t.maxp >= 0)
        {
            // maxp holds the glyph count at offset 4.
            face.setNumGlyphs(u16(data, t.maxp + 4));
        }
        // Fields up to offset 72 need a 78-byte OS/2; xHeight and capHeight at 86 and 88 exist
        // only from version 2 and need 90 bytes.
        if (t.os2 >= 0 && t.os2Length >= 78)
        {
            face.setAverageCharWidth(s16(data, t.os2 + 2));
            face.setWeight(u16(data, t.os2 + 4));
            face.setFsType(u16(data, t.os2 + 8));
            face.setPanoseFamily((short) (data[t.os2 + 32] & 0xFF));
            face.setTypoDescent(s16(data, t.os2 + 70));
            face.setTypoLineGap(s16(data, t.os2 + 72));
            if (u16(data, t.os2) >= 2 && t.os2Length >= 90)
            {
                face.setXHeight(s16(data, t.os2 + 86));
                face.setCapHeight(s16(data, t.os2 + 88));
            }
        }
        if (t.post >= 0)
        {
            face.setFixedPitch(u32(data, t.post + 12) != 0);
            // italicAngle is 16.16 fixed point: 0xFFF40000 cast to int is -786432, and dividing by
            // 65536 gives -12 degrees.
            face.setItalicAngle((int) u32(data, t.post + 4) / 65536f);
        }
        face.setPostTable(readGlyphMappings(data, index));
        face.setCff(t.cff >= 0);
        // Absent tables give offset 0 rather than -1, so only hasKerning tells whether either
        // table exists.
        face.kerningOffset = Math.max(0, t.kern);
        // the GPOS walkers of FontFace start from this offset
        face.cmapOffset = Math.max(0, t.gpos);
        face.setHasKerning(t.kern >= 0 || t.gpos >= 0);
        if (t.cmap >= 0)
        {
            try
            {
                // The reader spans the whole file and starts at the cmap's offset.
                BigEndianReader reader = new BigEndianReader(new MemoryStream(data));
                reader.getBaseStream().setPosition(t.cmap);
                face.setCmapTable(new CmapTable(reader));
            }
            catch (RuntimeException e)
            {
                // a cmap the reader cannot take leaves the face without a character map
            }
        }
        return face;
    }

    /**
     * The glyph of every character the cmap maps, with the glyph's advance and left side bearing
     * from hmtx; symbol fonts also answer for the single-byte codes of their U+F0xx characters.
     * Null when the tables cannot be read.
     */
    private static FontPostTable readGlyphMappings(byte[] data, int index)
    {
        try
        {
            FontFileParser.Face[] faces = FontFileParser.parse(data).getFontFile();
            // An index out of range falls back to the first face.
            FontFileParser.Face parsed = faces[index >= 0 && index < faces.length ? index : 0];
            FontPostTable table = new FontPostTable(parsed.isSymbol());
            for (int code : parsed.getCodePoints())
            {
                int glyph = parsed.getGlyphIndex(code);
                table.addGlyph(new GlyphMapping(code, glyph, parsed.getAdvanceWidth(glyph), parsed.getLeftSideBearing(glyph)));
            }
            // a character the face lacks is drawn with its .notdef glyph (glyph 0)
            table.setFallbackGlyph(new GlyphMapping(0, 0, parsed.getAdvanceWidth(0), parsed.getLeftSideBearing(0)));
            return table;
        }
        catch (RuntimeException e)
        {
            return null;
        }
    }

    /** LOGFONT family from PANOSE: script, decorative, modern (monospaced), swiss (sans), roman. */
    private static byte familyOf(byte[] panose)
    {
        // Byte 0 is the family kind: 2 Latin text, 3 hand written, 4 decorative. For Latin text,
        // proportion (byte 3) 9 is monospaced and gives 0x30; serif style (byte 1) from 11 to 13
        // is sans serif and gives 0x20, any other 0x10. So bytes 2, 11, 6, 4 give 0x20.
        switch (panose[0])
        {
            case 2:
                if (panose[3] == 9)
                {
                    return 0x30;
                }
                return (byte) (panose[1] >= 11 && panose[1] <= 13 ? 0x20 : 0x10);
            case 3:
                return 0x40;
            case 4:
                return 0x50;
            default:
                return 0;
        }
    }

    private static byte[] readAll(FontSource source)
    {
        ImageStream stream = source.getFontData();
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[65536];
            int n;
            // Reads until the stream returns no bytes; the stream is disposed even when reading
            // fails.
            while ((n = stream.read(buffer, 0, buffer.length)) > 0)
            {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
        finally
        {
            stream.dispose();
        }
    }

    private static int[] fontOffsets(byte[] data)
    {
        // Fewer than 12 bytes cannot hold an offset table or a collection header.
        if (data.length < 12)
        {
            return new int[0];
        }
        if (u32(data, 0) != TTC_TAG)
        {
            return new int[] { 0 };
        }
        // The collection header keeps the font count at 8 and the offsets from 12; the count is
        // clamped to the offsets the data can hold, so 100 bytes allow at most (100 - 12) / 4 =
        // 22.
        int count = (int) Math.min(u32(data, 8), (data.length - 12) / 4);
        int[] offsets = new int[count];
        for (int i = 0; i < count; i++)
        {
            offsets[i] = (int) u32(data, 12 + 4 * i);
        }
        return offsets;
    }

    /**
     * Big-endian unsigned 16-bit value; s16 reinterprets it as signed, so 0xFFFF gives -1.
     */
    private static int u16(byte[] d, int at)
    {
        return ((d[at] & 0xFF) << 8) | (d[at + 1] & 0xFF);
    }

    private static int s16(byte[] d, int at)
    {
        return (short) u16(d, at);
    }

    private static long u32(byte[] d, int at)
    {
        return ((long) u16(d, at) << 16) | u16(d, at + 2);
    }

    /**
     * Copies at most length bytes, fewer when the data ends first: at 90 with length 20 in 100
     * bytes gives 10.
     */
    private static byte[] slice(byte[] d, int at, int length)
    {
        byte[] result = new byte[Math.max(0, Math.min(length, d.length - at))];
        System.arraycopy(d, at, result, 0, result.length);
        return result;
    }

    /** The offsets (from the start of the data) of the tables of one font, -1 when absent. */
    private static final class Tables
    {
        int name = -1;
        int nameLength;
        int os2 = -1;
        int os2Length;
        int head = -1;
        int hhea = -1;
        int maxp = -1;
        int post = -1;
        int cmap = -1;
        int kern = -1;
        int gpos = -1;
        int glyf = -1;
        int cff = -1;

        Tables(byte[] data, int offset)
        {
            if (offset < 0 || offset + 12 > data.length)
            {
                return;
            }
            // The table directory keeps numTables at 4 and 16-byte records from 12: tag, checksum,
            // offset at 8 and length at 12, offsets counted from the start of the whole data, also
            // inside a collection.
            int numTables = u16(data, offset + 4);
            for (int i = 0; i < numTables; i++)
            {
                int rec = offset + 12 + 16 * i;
                // A record past the data ends the scan; a table whose span leaves the data is
                // ignored as if absent.
                if (rec + 16 > data.length)
                {
                    break;
                }
                String tag = new String(data, rec, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
                int at = (int) u32(data, rec + 8);
                int length = (int) u32(data, rec + 12);
                if (at < 0 || at + length > data.length)
                {
                    continue;
                }
                switch (tag)
                {
                    case "name": name = at; nameLength = length; break;
                    case "OS/2": os2 = at; os2Length = length; break;
                    case "head": head = at; break;
                    case "hhea": hhea = at; break;
                    case "maxp": maxp = at; break;
                    case "post": post = at; break;
                    case "cmap": cmap = at; break;
                    case "kern": kern = at; break;
                    case "GPOS": gpos = at; break;
                    case "glyf": glyf = at; break;
                    case "CFF ": cff = at; break;
                    default: break;
                }
            }
        }

        /** True when the cmap has a Windows symbol (3,0) subtable. */
        boolean hasSymbolCmap(byte[] data)
        {
            if (cmap < 0)
            {
                return false;
            }
            // cmap keeps its subtable count at 2 and 8-byte records from 4, each starting with
            // platform and encoding ids.
            int count = u16(data, cmap + 2);
            for (int i = 0; i < count; i++)
            {
                int rec = cmap + 4 + 8 * i;
                if (rec + 8 <= data.length && u16(data, rec) == 3 && u16(data, rec + 2) == 0)
                {
                    return true;
                }
            }
            return false;
        }
    }
}
