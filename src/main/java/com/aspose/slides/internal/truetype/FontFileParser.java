/*
 * Parses font bytes into Face objects, one per face. parse checks the minimum length, and the
 * constructor dispatches on the tag at byte 0: a collection yields one face for each offset listed
 * after its count, while the three single-font tags yield one face at offset 0. readFace reads the
 * table directory into a map from tag to {start, length}, then fills a Face from each table it
 * finds, handing names and character maps to readNames and readCmap. Faces keep the shared
 * ByteBuffer for cmap lookups and glyph outlines, so those reads still work after close. Any read
 * past the end while parsing becomes an ArgumentException about truncated data.
 */
package com.aspose.slides.internal.truetype;

import com.aspose.slides.exceptions.ArgumentException;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the faces of a TrueType or OpenType file, or of each face in a TrueType collection
 * ("ttcf"), from the tables head, hhea, maxp, hmtx, name, OS/2, post, cmap, loca and glyf.
 * Tables a face lacks keep their defaults; a file without a table directory is refused.
 */
public final class FontFileParser
{
    /**
     * ByteBuffer.wrap does not copy the caller's array, and its default big-endian order matches
     * the font's byte order; only absolute reads are used, so the buffer position never moves.
     */
    private ByteBuffer data;
    /**
     * Filled once by the constructor; getFontFile hands out a copy of this array, but the Face
     * objects in it are shared.
     */
    private final Face[] faces;

    /**
     * The whole parse runs eagerly here, so a parser that is returned has already read every face
     * it reports.
     */
    private FontFileParser(byte[] fontData)
    {
        data = ByteBuffer.wrap(fontData);
        try
        {
            // parse has already ensured at least 12 bytes, so this read and the count read at
            // offset 8 cannot run past the data.
            int tag = data.getInt(0);
            if (tag == 0x74746366)
            {
                // A collection header holds the face count at offset 8, then one 32-bit offset per
                // face from offset 12. A count outside 1 to 65536 is refused before the array is
                // allocated.
                int count = data.getInt(8);
                if (count <= 0 || count > 0x10000)
                {
                    throw new ArgumentException("Bad font collection header.");
                }
                faces = new Face[count];
                for (int i = 0; i < count; i++)
                {
                    // The offset is read as unsigned; readFace narrows it back to int. For
                    // example, face 2 has its offset at byte 12 + 4 * 2 = 20.
                    faces[i] = readFace(data.getInt(12 + 4 * i) & 0xFFFFFFFFL, i);
                }
            }
            else if (tag == 0x00010000 || tag == 0x4F54544F || tag == 0x74727565)
            {
                // The table directory of a single font starts at byte 0, and the font becomes face
                // 0.
                faces = new Face[] { readFace(0, 0) };
            }
            else
            {
                throw new ArgumentException("Not a TrueType or OpenType font.");
            }
        }
        catch (IndexOutOfBoundsException | BufferUnderflowException e)
        {
            // Absolute ByteBuffer reads past the limit throw IndexOutOfBoundsException, so any
            // header, record or table that points beyond the data ends up here.
            throw new ArgumentException("The font data is truncated.");
        }
    }

    public static FontFileParser parse(byte[] fontData)
    {
        // The tag at 0 and the collection count at 8 are read before any other bound is known,
        // which is why 12 bytes are required up front.
        if (fontData == null || fontData.length < 12)
        {
            throw new ArgumentException("The font data is too short.");
        }
        return new FontFileParser(fontData);
    }

    /** The faces of the file, one for a plain font, several for a collection. */
    public Face[] getFontFile()
    {
        return faces.clone();
    }

    /** Releases the file data; the faces read stay usable. */
    public void close()
    {
        // Only the parser's own reference is dropped. Faces that read a cmap or glyf table hold
        // the same buffer, so getGlyphIndex and the outline methods keep working.
        data = null;
    }

    private Face readFace(long offset, int index)
    {
        int off = (int) offset;
        // The directory holds the table count at +4 and 16-byte records from +12: tag, checksum,
        // start, length. For example, record 3 begins at off + 12 + 48.
        int numTables = data.getShort(off + 4) & 0xFFFF;
        Map<String, int[]> tables = new HashMap<String, int[]>();
        for (int i = 0; i < numTables; i++)
        {
            int rec = off + 12 + 16 * i;
            // Each tag byte becomes one char through ISO-8859-1, giving map keys such as "head" or
            // "OS/2".
            byte[] t = new byte[4];
            for (int k = 0; k < 4; k++)
            {
                t[k] = data.get(rec + k);
            }
            int start = data.getInt(rec + 8);
            int length = data.getInt(rec + 12);
            // A record whose start or length is negative as an int, or whose end passes the
            // buffer, is dropped as if the table were absent. The long sum keeps start + length
            // from overflowing. With duplicate tags, the later record wins.
            if (start >= 0 && length >= 0 && (long) start + length <= data.capacity())
            {
                tables.put(new String(t, StandardCharsets.ISO_8859_1), new int[] { start, length });
            }
        }
        // The CFF flag comes from the directory's own tag, so each face of a collection is judged
        // on its own. The tag list holds only the records that were kept.
        Face face = new Face(index, data.getInt(off) == 0x4F54544F, tables.keySet().toArray(new String[0]));
        int[] t;
        if ((t = tables.get("head")) != null)
        {
            // Offsets within head: unitsPerEm at 18, the signed bounding box at 36 to 42, macStyle
            // at 44, and indexToLocFormat at 50, which later picks the size of the loca entries.
            face.unitsPerEm = data.getShort(t[0] + 18) & 0xFFFF;
            face.xMin = data.getShort(t[0] + 36);
            face.yMin = data.getShort(t[0] + 38);
            face.xMax = data.getShort(t[0] + 40);
            face.yMax = data.getShort(t[0] + 42);
            face.macStyle = data.getShort(t[0] + 44) & 0xFFFF;
            face.indexToLocFormat = data.getShort(t[0] + 50);
        }
        if ((t = tables.get("maxp")) != null)
        {
            // numGlyphs limits the trailing hmtx bearings and gates the loca read, so a face
            // without maxp gets neither glyph offsets nor trailing bearings.
            face.numGlyphs = data.getShort(t[0] + 4) & 0xFFFF;
        }
        int numberOfHMetrics = 0;
        if ((t = tables.get("hhea")) != null)
        {
            face.ascender = data.getShort(t[0] + 4);
            face.descender = data.getShort(t[0] + 6);
            face.lineGap = data.getShort(t[0] + 8);
            face.advanceWidthMax = data.getShort(t[0] + 10) & 0xFFFF;
            // numberOfHMetrics stays local because it only sizes the hmtx read; without hhea it
            // stays 0 and hmtx is skipped.
            numberOfHMetrics = data.getShort(t[0] + 34) & 0xFFFF;
        }
        if ((t = tables.get("hmtx")) != null && numberOfHMetrics > 0)
        {
            // n is capped by how many 4-byte pairs the table really holds.
            int n = Math.min(numberOfHMetrics, t[1] / 4);
            face.advanceWidths = new int[n];
            // Bearings cover the n long metrics plus the 2-byte bearings after them, up to
            // numGlyphs and the table length. Example: 5 glyphs, 3 metrics and a 16-byte table
            // give n = 3 and (16 - 12) / 2 = 2 extra, so 5 bearings.
            face.leftSideBearings = new int[Math.max(n, Math.min(face.numGlyphs, n + (t[1] - 4 * n) / 2))];
            for (int i = 0; i < n; i++)
            {
                face.advanceWidths[i] = data.getShort(t[0] + 4 * i) & 0xFFFF;
                face.leftSideBearings[i] = data.getShort(t[0] + 4 * i + 2);
            }
            for (int i = n; i < face.leftSideBearings.length; i++)
            {
                // Trailing bearings follow the long metric array, so glyph i's bearing sits at 4n
                // + 2(i - n).
                face.leftSideBearings[i] = data.getShort(t[0] + 4 * n + 2 * (i - n));
            }
        }
        // A table of at least 78 bytes covers every field up to winDescent at 76. capHeight at 88
        // also needs 90 bytes and a table version of 2 or more, read from offset 0.
        if ((t = tables.get("OS/2")) != null && t[1] >= 78)
        {
            int o = t[0];
            face.weightClass = data.getShort(o + 4) & 0xFFFF;
            face.fsType = data.getShort(o + 8) & 0xFFFF;
            for (int i = 0; i < 10; i++)
            {
                // The ten classification bytes at 32 to 41 are copied as they are.
                face.panose[i] = data.get(o + 32 + i);
            }
            face.fsSelection = data.getShort(o + 62) & 0xFFFF;
            face.typoAscender = data.getShort(o + 68);
            face.typoDescender = data.getShort(o + 70);
            face.typoLineGap = data.getShort(o + 72);
            face.winAscent = data.getShort(o + 74) & 0xFFFF;
            face.winDescent = data.getShort(o + 76) & 0xFFFF;
            if (t[1] >= 90 && (data.getShort(o) & 0xFFFF) >= 2)
            {
                face.capHeight = data.getShort(o + 88);
            }
        }
        if ((t = tables.get("post")) != null && t[1] >= 16)
        {
            // italicAngle is a 16.16 fixed value, so 0xFFF40000 gives -12.0. isFixedPitch is a
            // 32-bit field, and any non-zero value counts.
            face.italicAngle = data.getInt(t[0] + 4) / 65536.0;
            face.fixedPitch = data.getInt(t[0] + 12) != 0;
        }
        if ((t = tables.get("name")) != null)
        {
            readNames(face, t[0], t[1]);
        }
        if ((t = tables.get("cmap")) != null)
        {
            // Only the table start is passed, because subtables are located through offsets inside
            // cmap itself.
            readCmap(face, t[0]);
        }
        int[] loca = tables.get("loca");
        int[] glyf = tables.get("glyf");
        if (loca != null && glyf != null && face.numGlyphs > 0)
        {
            // loca holds one entry more than the glyph count, so glyph g spans entry g to entry g
            // + 1. Format 0 stores halved 16-bit offsets, so a stored 0x0100 means byte 512; any
            // other format value reads full 32-bit offsets.
            int n = face.numGlyphs + 1;
            face.glyphOffsets = new int[n];
            for (int i = 0; i < n; i++)
            {
                int v = face.indexToLocFormat == 0
                        ? (data.getShort(loca[0] + 2 * i) & 0xFFFF) * 2 : data.getInt(loca[0] + 4 * i);
                face.glyphOffsets[i] = v;
            }
            face.glyfStart = glyf[0];
            // The face keeps the whole buffer and the glyf start instead of a copy of the table,
            // so outlines are decoded only when asked for.
            face.glyfData = data;
        }
        return face;
    }

    private void readNames(Face face, int start, int length)
    {
        // The name table has its record count at +2 and its string storage offset at +4, relative
        // to the table. Twelve-byte records follow from +6: platform, encoding, language, name id,
        // length and string offset.
        int count = data.getShort(start + 2) & 0xFFFF;
        int strings = start + (data.getShort(start + 4) & 0xFFFF);
        for (int i = 0; i < count; i++)
        {
            int rec = start + 6 + 12 * i;
            int platform = data.getShort(rec) & 0xFFFF;
            int encoding = data.getShort(rec + 2) & 0xFFFF;
            int language = data.getShort(rec + 4) & 0xFFFF;
            int nameId = data.getShort(rec + 6) & 0xFFFF;
            int len = data.getShort(rec + 8) & 0xFFFF;
            int pos = strings + (data.getShort(rec + 10) & 0xFFFF);
            // Only name ids 0 to 6 fit the seven slots. A string that runs past the buffer is
            // skipped rather than failing the parse.
            if (nameId > 6 || pos + len > data.capacity())
            {
                continue;
            }
            byte[] raw = new byte[len];
            for (int k = 0; k < len; k++)
            {
                raw[k] = data.get(pos + k);
            }
            int rank;
            String text;
            // Windows and Unicode strings are UTF-16BE. Windows records with language 0x409 or
            // encoding 0 rank 3, and other Windows and Unicode records rank 2. Macintosh Roman
            // ranks 1 with language 0 and 0 otherwise. Other platforms are ignored.
            if (platform == 3 || platform == 0)
            {
                text = new String(raw, StandardCharsets.UTF_16BE);
                rank = platform == 3 && (language == 0x409 || encoding == 0) ? 3 : 2;
            }
            else if (platform == 1 && encoding == 0)
            {
                text = new String(raw, StandardCharsets.ISO_8859_1);
                rank = language == 0 ? 1 : 0;
            }
            else
            {
                continue;
            }
            // A higher rank replaces the stored string, and an equal rank keeps the first one
            // seen. The null test lets a rank-0 record fill an empty slot, since nameRanks starts
            // at 0.
            if (rank > face.nameRanks[nameId] || face.names[nameId] == null)
            {
                face.names[nameId] = text;
                face.nameRanks[nameId] = rank;
            }
        }
    }

    private void readCmap(Face face, int start)
    {
        // The cmap header has its subtable count at +2 and 8-byte records from +4: platform,
        // encoding, and a 32-bit offset from the table start.
        int count = data.getShort(start + 2) & 0xFFFF;
        int best = -1;
        int bestRank = -1;
        for (int i = 0; i < count; i++)
        {
            int rec = start + 4 + 8 * i;
            int platform = data.getShort(rec) & 0xFFFF;
            int encoding = data.getShort(rec + 2) & 0xFFFF;
            int sub = start + data.getInt(rec + 4);
            int format = data.getShort(sub) & 0xFFFF;
            int rank;
            // Format 12 ranks 4, format 4 for BMP Unicode ranks 3, and Windows symbol format 4
            // ranks 2. Ties keep the first subtable. symbol follows the current winner, so
            // subtables (3,0) then (3,1) first set it and then clear it.
            if (format == 12 && (platform == 3 && encoding == 10 || platform == 0))
            {
                rank = 4;
            }
            else if (format == 4 && (platform == 3 && encoding == 1 || platform == 0))
            {
                rank = 3;
            }
            else if (format == 4 && platform == 3 && encoding == 0)
            {
                rank = 2;
            }
            else
            {
                continue;
            }
            if (rank > bestRank)
            {
                bestRank = rank;
                best = sub;
                face.symbol = rank == 2;
            }
        }
        if (best < 0)
        {
            return;
        }
        if ((data.getShort(best) & 0xFFFF) == 4)
        {
            // Format 4 has segCountX2 at +6 and endCode from +14, then a 2-byte pad, then the
            // startCode, idDelta and idRangeOffset arrays, each segX2 bytes long.
            int segX2 = data.getShort(best + 6) & 0xFFFF;
            int segs = segX2 / 2;
            int[] ranges = new int[segs * 4];
            int ends = best + 14;
            int starts = ends + segX2 + 2;
            int deltas = starts + segX2;
            int rangeOffsets = deltas + segX2;
            for (int i = 0; i < segs; i++)
            {
                ranges[4 * i] = data.getShort(starts + 2 * i) & 0xFFFF;
                ranges[4 * i + 1] = data.getShort(ends + 2 * i) & 0xFFFF;
                ranges[4 * i + 2] = data.getShort(deltas + 2 * i);
                int ro = data.getShort(rangeOffsets + 2 * i) & 0xFFFF;
                // Each segment is stored as start, end, signed delta, then -1 or the absolute
                // position that idRangeOffset points to. That offset counts from the idRangeOffset
                // entry itself, so entry i at position P with value 8 gives P + 8.
                ranges[4 * i + 3] = ro == 0 ? -1 : rangeOffsets + 2 * i + ro;
            }
            face.cmapFormat = 4;
            face.cmapRanges = ranges;
        }
        else
        {
            // Format 12 keeps its group count at +12, followed by 12-byte groups of start code,
            // end code and start glyph.
            int groups = data.getInt(best + 12);
            int[] ranges = new int[groups * 3];
            for (int i = 0; i < groups; i++)
            {
                ranges[3 * i] = data.getInt(best + 16 + 12 * i);
                ranges[3 * i + 1] = data.getInt(best + 20 + 12 * i);
                ranges[3 * i + 2] = data.getInt(best + 24 + 12 * i);
            }
            face.cmapFormat = 12;
            face.cmapRanges = ranges;
        }
        // The buffer is kept for format 4 segments whose glyphs come from the glyph id array.
        face.cmapData = data;
    }

    /**
     * One face of a font file, with the metrics in font units. Style bits: 1 bold, 2 italic.
     */
    public static final class Face
    {
        private final int index;
        private final boolean cff;
        private final String[] tableTags;
        /**
         * Indexed by name id 0 to 6; readNames uses nameRanks to choose among several records for
         * the same id.
         */
        private final String[] names = new String[7];
        private final int[] nameRanks = new int[7];
        private final byte[] panose = new byte[10];
        /**
         * These defaults (1000 units, weight 400, empty metric arrays) stand when head, OS/2 or
         * hmtx is absent or too short.
         */
        private int unitsPerEm = 1000;
        private int xMin;
        private int yMin;
        private int xMax;
        private int yMax;
        private int macStyle;
        private int indexToLocFormat;
        private int numGlyphs;
        private int ascender;
        private int descender;
        private int lineGap;
        private int advanceWidthMax;
        private int[] advanceWidths = new int[0];
        private int[] leftSideBearings = new int[0];
        private int weightClass = 400;
        private int fsType;
        private int fsSelection;
        private int typoAscender;
        private int typoDescender;
        private int typoLineGap;
        private int winAscent;
        private int winDescent;
        private int capHeight;
        private double italicAngle;
        private boolean fixedPitch;
        private boolean symbol;
        private int cmapFormat;
        /**
         * For format 4 there are four ints per segment, and for format 12 three per group. The
         * field is null when no subtable qualified.
         */
        private int[] cmapRanges;
        private ByteBuffer cmapData;
        /**
         * numGlyphs + 1 loca offsets, relative to glyfStart; null without both loca and glyf.
         */
        private int[] glyphOffsets;
        private int glyfStart;
        private ByteBuffer glyfData;

        private Face(int index, boolean cff, String[] tableTags)
        {
            this.index = index;
            this.cff = cff;
            this.tableTags = tableTags;
            // Sorted so that hasTable can use a binary search; readFace builds a fresh array for
            // each face.
            Arrays.sort(this.tableTags);
        }

        /** The position of the face in its collection, 0 for a plain font. */
        public int getIndex()
        {
            return index;
        }

        /** True for OpenType data with CFF outlines ("OTTO"). */
        public boolean isCff()
        {
            return cff;
        }

        public boolean hasTable(String tag)
        {
            return Arrays.binarySearch(tableTags, tag) >= 0;
        }

        /** Name record nameId (0 to 6), preferring Windows English, or null. */
        public String getName(int nameId)
        {
            return nameId >= 0 && nameId < names.length ? names[nameId] : null;
        }

        public String getFamilyName()
        {
            return names[1];
        }

        public String getSubfamilyName()
        {
            return names[2];
        }

        public String getFullName()
        {
            return names[4] != null ? names[4] : names[1];
        }

        public String getPostScriptName()
        {
            return names[6];
        }

        /** 1 bold, 2 italic, from OS/2 fsSelection when present, else from head macStyle. */
        public int getStyle()
        {
            int style = 0;
            // Each source can set a bit on its own: bold from fsSelection bit 5, macStyle bit 0 or
            // weight 700 and up; italic from fsSelection bit 0 or macStyle bit 1. Weight 700 with
            // no flag bits gives 1.
            if ((fsSelection & 0x20) != 0 || (macStyle & 1) != 0 || weightClass >= 700)
            {
                style |= 1;
            }
            if ((fsSelection & 0x1) != 0 || (macStyle & 2) != 0)
            {
                style |= 2;
            }
            return style;
        }

        public int getUnitsPerEm()
        {
            return unitsPerEm;
        }

        public int getXMin()
        {
            return xMin;
        }

        public int getYMin()
        {
            return yMin;
        }

        public int getXMax()
        {
            return xMax;
        }

        public int getYMax()
        {
            return yMax;
        }

        public int getNumGlyphs()
        {
            return numGlyphs;
        }

        public int getAscender()
        {
            return ascender;
        }

        public int getDescender()
        {
            return descender;
        }

        public int getLineGap()
        {
            return lineGap;
        }

        public int getMaxAdvance()
        {
            return advanceWidthMax;
        }

        public int getWeight()
        {
            return weightClass;
        }

        public int getFsType()
        {
            return fsType;
        }

        /** True when the licence bits forbid embedding (fsType 2, restricted licence). */
        public boolean isEmbeddingRestricted()
        {
            // Only the low four bits are compared, so 0x0102 also counts as restricted.
            return (fsType & 0x000F) == 2;
        }

        public byte[] getPanose()
        {
            return panose.clone();
        }

        public int getTypoAscender()
        {
            return typoAscender;
        }

        public int getTypoDescender()
        {
            return typoDescender;
        }

        public int getTypoLineGap()
        {
            return typoLineGap;
        }

        public int getWinAscent()
        {
            return winAscent;
        }

        public int getWinDescent()
        {
            return winDescent;
        }

        public int getCapHeight()
        {
            return capHeight;
        }

        public double getItalicAngle()
        {
            return italicAngle;
        }

        public boolean isFixedPitch()
        {
            return fixedPitch;
        }

        /** True when the only Unicode-like cmap is the Windows symbol one (3, 0). */
        public boolean isSymbol()
        {
            // readCmap sets symbol only while the symbol subtable is the winner; the format check
            // confirms that a format 4 subtable was chosen.
            return symbol && cmapFormat == 4;
        }

        /** The glyph of a code point through the best Unicode cmap; 0 (.notdef) when unmapped. */
        public int getGlyphIndex(int codePoint)
        {
            if (cmapRanges == null)
            {
                return 0;
            }
            if (cmapFormat == 12)
            {
                // This binary search needs groups sorted by start code without overlap. A group
                // {0x41, 0x5A, 36} maps 0x43 to 36 + 2 = 38.
                int lo = 0;
                int hi = cmapRanges.length / 3 - 1;
                while (lo <= hi)
                {
                    int mid = (lo + hi) >>> 1;
                    if (codePoint < cmapRanges[3 * mid])
                    {
                        hi = mid - 1;
                    }
                    else if (codePoint > cmapRanges[3 * mid + 1])
                    {
                        lo = mid + 1;
                    }
                    else
                    {
                        return cmapRanges[3 * mid + 2] + codePoint - cmapRanges[3 * mid];
                    }
                }
                return 0;
            }
            int code = codePoint;
            // Format 4 covers only 16-bit codes.
            if (code > 0xFFFF)
            {
                return 0;
            }
            for (int pass = 0; pass < 2; pass++)
            {
                for (int i = 0; i < cmapRanges.length; i += 4)
                {
                    // Segments are scanned in order, and the first one whose end reaches the code
                    // decides. If its start is above the code, the code is unmapped in this pass.
                    if (code > cmapRanges[i + 1])
                    {
                        continue;
                    }
                    if (code < cmapRanges[i])
                    {
                        break;
                    }
                    if (cmapRanges[i + 3] < 0)
                    {
                        // With no glyph array, the delta is added modulo 65536: code 0x41 with
                        // delta -29 gives glyph 36.
                        return (code + cmapRanges[i + 2]) & 0xFFFF;
                    }
                    // The glyph id array entry lies at the stored position plus two bytes per code
                    // past the segment start. A 0 there stays 0; other values get the delta added
                    // modulo 65536.
                    int g = cmapData.getShort(cmapRanges[i + 3] + 2 * (code - cmapRanges[i])) & 0xFFFF;
                    return g == 0 ? 0 : (g + cmapRanges[i + 2]) & 0xFFFF;
                }
                // Symbol fonts map their codes into the private area starting at U+F000.
                if (!isSymbol() || code >= 0xF000 || code > 0xFF)
                {
                    // The retry runs only for symbol faces and codes 0 to 0xFF, so 0x41 is tried
                    // again as 0xF041.
                    break;
                }
                code += 0xF000;
            }
            return 0;
        }

        /** The advance width of a glyph; glyphs past the last long metric share its width. */
        public int getAdvanceWidth(int glyph)
        {
            if (advanceWidths.length == 0)
            {
                return 0;
            }
            // Indices are clamped at both ends: with 3 long metrics, glyph 10 uses the width of
            // metric 2, and -1 uses metric 0.
            return advanceWidths[Math.max(0, Math.min(glyph, advanceWidths.length - 1))];
        }

        /** The left side bearing of a glyph from hmtx; 0 when the table lacks it. */
        public int getLeftSideBearing(int glyph)
        {
            return glyph >= 0 && glyph < leftSideBearings.length ? leftSideBearings[glyph] : 0;
        }

        /** The code points the cmap maps to a glyph other than .notdef, in ascending order. */
        public int[] getCodePoints()
        {
            if (cmapRanges == null)
            {
                return new int[0];
            }
            java.util.TreeSet<Integer> codes = new java.util.TreeSet<Integer>();
            // Every code in every range is tried through getGlyphIndex, so the work grows with the
            // total width of the ranges. The TreeSet sorts the codes and drops those found in
            // overlapping ranges twice. Format 12 ends are capped at 0x10FFFF, and format 4's
            // closing code 0xFFFF is left out.
            int step = cmapFormat == 12 ? 3 : 4;
            for (int i = 0; i < cmapRanges.length; i += step)
            {
                int last = Math.min(cmapRanges[i + 1], 0x10FFFF);
                for (int c = cmapRanges[i]; c <= last; c++)
                {
                    if (!(cmapFormat == 4 && c == 0xFFFF) && getGlyphIndex(c) != 0)
                    {
                        codes.add(c);
                    }
                }
            }
            int[] result = new int[codes.size()];
            int k = 0;
            for (Integer c : codes)
            {
                result[k++] = c;
            }
            return result;
        }

        /**
         * The bounds of a TrueType glyph as {xMin, yMin, xMax, yMax}, or null for an empty glyph,
         * a glyph out of range or a font without glyf and loca.
         */
        public int[] getGlyphBounds(int glyph)
        {
            if (glyphOffsets == null || glyph < 0 || glyph >= numGlyphs)
            {
                return null;
            }
            int start = glyphOffsets[glyph];
            // A span shorter than the 10-byte glyph header, including the zero span of an empty
            // glyph, has no bounds. The box follows the contour count at +2 to +8.
            if (glyphOffsets[glyph + 1] - start < 10)
            {
                return null;
            }
            int p = glyfStart + start;
            return new int[] { glyfData.getShort(p + 2), glyfData.getShort(p + 4),
                    glyfData.getShort(p + 6), glyfData.getShort(p + 8) };
        }

        /**
         * The outline of a TrueType glyph in font units: {x coordinates, y coordinates, 1 for
         * on-curve points, the index of the last point of each contour}. Composite glyphs are
         * resolved with their offsets and scales. Empty arrays for an empty glyph or a font
         * without glyf and loca.
         */
        public int[][] getGlyphOutline(int glyph)
        {
            Outline outline = new Outline();
            // The identity matrix, in the order appendGlyph uses: x' = m0 x + m2 y + m4 and y' =
            // m1 x + m3 y + m5.
            appendGlyph(glyph, outline, new double[] { 1, 0, 0, 1, 0, 0 }, 0);
            return outline.toArrays();
        }

        private void appendGlyph(int glyph, Outline out, double[] m, int depth)
        {
            // Beyond depth 8 a component adds nothing, which stops self-referencing composites
            // from recursing without end.
            if (glyphOffsets == null || glyph < 0 || glyph >= numGlyphs || depth > 8
                    || glyphOffsets[glyph + 1] - glyphOffsets[glyph] < 10)
            {
                return;
            }
            int p = glyfStart + glyphOffsets[glyph];
            // A non-negative contour count means a simple glyph, and a negative one a composite.
            int contours = glyfData.getShort(p);
            if (contours >= 0)
            {
                int[] ends = new int[contours];
                for (int i = 0; i < contours; i++)
                {
                    ends[i] = glyfData.getShort(p + 10 + 2 * i) & 0xFFFF;
                }
                // End points are indices, so the point count is the last end plus one; zero
                // contours give zero points.
                int points = contours == 0 ? 0 : ends[contours - 1] + 1;
                int q = p + 10 + 2 * contours;
                // The instructions are skipped: a 16-bit length followed by that many bytes.
                q += 2 + (glyfData.getShort(q) & 0xFFFF);
                int[] flags = new int[points];
                for (int i = 0; i < points; )
                {
                    int f = glyfData.get(q++) & 0xFF;
                    flags[i++] = f;
                    // Flag bit 3 means the next byte repeats this flag, so 0x09 followed by 3
                    // covers four points; repeats stop at the point count.
                    if ((f & 8) != 0)
                    {
                        int repeat = glyfData.get(q++) & 0xFF;
                        for (int r = 0; r < repeat && i < points; r++)
                        {
                            flags[i++] = f;
                        }
                    }
                }
                int[] xs = new int[points];
                int[] ys = new int[points];
                // Coordinates are deltas, all x values first and then all y values. With the short
                // bit, one byte follows and the same bit gives its sign (set is positive). Without
                // it, the same bit set repeats the previous value and clear reads a signed 16-bit
                // delta.
                for (int axis = 0; axis < 2; axis++)
                {
                    int[] values = axis == 0 ? xs : ys;
                    int shortBit = axis == 0 ? 2 : 4;
                    int sameBit = axis == 0 ? 16 : 32;
                    int v = 0;
                    for (int i = 0; i < points; i++)
                    {
                        if ((flags[i] & shortBit) != 0)
                        {
                            int d = glyfData.get(q++) & 0xFF;
                            v += (flags[i] & sameBit) != 0 ? d : -d;
                        }
                        else if ((flags[i] & sameBit) == 0)
                        {
                            v += glyfData.getShort(q);
                            q += 2;
                        }
                        values[i] = v;
                    }
                }
                int first = 0;
                for (int c = 0; c < contours; c++)
                {
                    for (int i = first; i <= ends[c]; i++)
                    {
                        // Each point goes through the current matrix and is rounded to whole font
                        // units.
                        out.add((int) Math.round(m[0] * xs[i] + m[2] * ys[i] + m[4]),
                                (int) Math.round(m[1] * xs[i] + m[3] * ys[i] + m[5]), (flags[i] & 1) != 0);
                    }
                    // endContour records nothing for a contour that added no points.
                    out.endContour();
                    first = ends[c] + 1;
                }
                return;
            }
            // Component records start after the 10-byte header, each holding flags, a glyph index
            // and two arguments.
            int q = p + 10;
            int flags;
            do
            {
                flags = glyfData.getShort(q) & 0xFFFF;
                int component = glyfData.getShort(q + 2) & 0xFFFF;
                q += 4;
                double dx;
                double dy;
                // Bit 0 selects 16-bit arguments; otherwise the arguments are signed bytes,
                // because ByteBuffer.get returns a signed byte.
                if ((flags & 1) != 0)
                {
                    dx = glyfData.getShort(q);
                    dy = glyfData.getShort(q + 2);
                    q += 4;
                }
                else
                {
                    dx = glyfData.get(q);
                    dy = glyfData.get(q + 1);
                    q += 2;
                }
                double a = 1;
                double b = 0;
                double c = 0;
                double d = 1;
                // Scales are 2.14 fixed values, so 16384 means 1.0 and 0x2000 means 0.5. Bit 3
                // gives one scale, bit 6 separate x and y scales, and bit 7 a full 2x2.
                if ((flags & 8) != 0)
                {
                    a = d = glyfData.getShort(q) / 16384.0;
                    q += 2;
                }
                else if ((flags & 0x40) != 0)
                {
                    a = glyfData.getShort(q) / 16384.0;
                    d = glyfData.getShort(q + 2) / 16384.0;
                    q += 4;
                }
                else if ((flags & 0x80) != 0)
                {
                    a = glyfData.getShort(q) / 16384.0;
                    b = glyfData.getShort(q + 2) / 16384.0;
                    c = glyfData.getShort(q + 4) / 16384.0;
                    d = glyfData.getShort(q + 6) / 16384.0;
                    q += 8;
                }
                if ((flags & 2) == 0)
                {
                    // point matching of components is rare; the component is placed unshifted
                    dx = 0;
                    dy = 0;
                }
                // The component's matrix is applied first and the parent's after it; the component
                // offset goes through the parent's linear part, and then the parent offset is
                // added.
                double[] n = {
                        m[0] * a + m[2] * b, m[1] * a + m[3] * b,
                        m[0] * c + m[2] * d, m[1] * c + m[3] * d,
                        m[0] * dx + m[2] * dy + m[4], m[1] * dx + m[3] * dy + m[5] };
                // The loop reads further records while bit 5 of the last flags is set.
                appendGlyph(component, out, n, depth + 1);
            }
            while ((flags & 0x20) != 0);
        }

        @Override
        public String toString()
        {
            // Falls back to the family name, and gives null when the face has neither name.
            return getFullName();
        }
    }

    /** Points and contour ends gathered while an outline is read. */
    private static final class Outline
    {
        /**
         * The arrays run in parallel; they start at 64 entries and double when full.
         */
        private int[] xs = new int[64];
        private int[] ys = new int[64];
        private int[] on = new int[64];
        private int count;
        private final java.util.ArrayList<Integer> ends = new java.util.ArrayList<Integer>();

        void add(int x, int y, boolean onCurve)
        {
            if (count == xs.length)
            {
                xs = Arrays.copyOf(xs, count * 2);
                ys = Arrays.copyOf(ys, count * 2);
                on = Arrays.copyOf(on, count * 2);
            }
            xs[count] = x;
            ys[count] = y;
            on[count++] = onCurve ? 1 : 0;
        }

        void endContour()
        {
            // An end is recorded only if points were added since the last end, so empty contours
            // leave no entry.
            if (count > 0 && (ends.isEmpty() || ends.get(ends.size() - 1) < count - 1))
            {
                ends.add(count - 1);
            }
        }

        int[][] toArrays()
        {
            int[] e = new int[ends.size()];
            for (int i = 0; i < e.length; i++)
            {
                e[i] = ends.get(i);
            }
            // The point arrays are trimmed to the number of points actually added.
            return new int[][] { Arrays.copyOf(xs, count), Arrays.copyOf(ys, count), Arrays.copyOf(on, count), e };
        }
    }
}
