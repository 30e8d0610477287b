/*
 * Parses one mark-positioning subtable of a font's glyph positioning data and stores its anchor
 * points in a GlyphCache. read() walks the subtable header and reads the mark and base coverage
 * tables. It then fills two maps: primaryEntries maps each covered mark glyph to its class and
 * anchor, and secondaryEntries maps each covered base glyph to anchors keyed by mark class. Every
 * offset is resolved against tableOffset plus the first element of objectsCatchs, and each helper
 * puts the stream back where it found it.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.LittleEndianReader;
import com.aspose.slides.internal.graphics.IntPoint;

public class FontGlyphData {

    private void readPrimaryEntries(long offset, CoverageTable table) {
        long pos = reader.getStream().getPosition();

        // The count sits at the subtable start plus offset, the mark array offset from the header;
        // anchor offsets in the records are relative to that same array, so offset is added to
        // them again below.
        reader.getStream().setPosition(tableOffset + objectsCatchs.get_Item(0).longValue() + offset);

        int classCount = (reader.readUInt16()) & 0xffff;
        for (int i = 0; i < classCount; i++) {
            int jClass = (reader.readUInt16()) & 0xffff;
            long markAnchoroffset = (reader.readUInt16()) & 0xffff;
            Dictionary<Integer, IntPoint> ddExtraRemove = new Dictionary<Integer, IntPoint>();

            IntPoint ankPoint = readAnchor(markAnchoroffset + offset).cloneValue();

            // An X of Integer.MIN_VALUE is readAnchor's marker for an unreadable anchor. The
            // record index i is used as the coverage index, and each stored map holds exactly one
            // class-to-anchor pair.
            if(ankPoint.getX() != Integer.MIN_VALUE && table.getGlyphs().containsKey(i & 0xffffffffL)) {
                ddExtraRemove.addItem(jClass, ankPoint.cloneValue());
                primaryEntries.addItem(table.getGlyphs().get_Item(i & 0xffffffffL), ddExtraRemove);
            }
        }

        reader.getStream().setPosition(pos);
    }

    private void readSecondaryEntries(long offset, CoverageTable table, int objectsCatch) {
        long position = reader.getStream().getPosition();

        reader.getStream().setPosition(tableOffset + objectsCatchs.get_Item(0).longValue() + offset);

        int ligCount = (reader.readUInt16()) & 0xffff;
        for (int i = 0; i < ligCount; i++) {
            Dictionary<Integer, IntPoint> ddExtraRemove =
                    new Dictionary<Integer, IntPoint>();
            // Each base record holds one anchor offset per mark class, objectsCatch of them, so j
            // is the mark class index used as the inner key.
            for (int j = 0; j < objectsCatch; j++) {
                long markAnchoroffset = (reader.readUInt16()) & 0xffff;
                // A null offset means the base glyph has no anchor for this mark class.
                if (markAnchoroffset == 0) {
                    continue;
                }
                IntPoint ankPoint = readAnchor(offset + markAnchoroffset).cloneValue();

                if (ankPoint.getX() != Integer.MIN_VALUE) {
                    ddExtraRemove.addItem(j, ankPoint.cloneValue());
                }
            }

            // The map is stored even when empty, as long as coverage index i maps to a glyph.
            if (table.getGlyphs().containsKey(i & 0xffffffffL)) {
                secondaryEntries.addItem(table.getGlyphs().get_Item(i & 0xffffffffL), ddExtraRemove);
            }
        }

        reader.getStream().setPosition(position);
    }

    private IntPoint readAnchor(long location) {
        // read anchor structure by location (anchor offset in subtable)

        long oldPosition = reader.getStream().getPosition();
        // Example: tableOffset 100, subtable offset 20 and location 46 put the anchor at byte 166.
        reader.getStream().setPosition(tableOffset + objectsCatchs.get_Item(0).longValue() + location);

        int format = (reader.readUInt16()) & 0xffff;

        short ankPointX, ankPointY;

        // All three formats begin with signed x and y; the extra fields of formats 2 and 3 are
        // read and not used.
        switch (format) {
            case 1:
                // coords only
                ankPointX = reader.readInt16();
                ankPointY = reader.readInt16();
                break;
            case 2:
                // coords + ankPoint
                ankPointX = reader.readInt16();
                ankPointY = reader.readInt16();
                int ankPoint = (reader.readInt16()) & 0xffff;
                break;
            case 3:
                // coords + device table offsets
                ankPointX = reader.readInt16();
                ankPointY = reader.readInt16();
                int deviceTableOffsetX = (reader.readUInt16()) & 0xffff;
                int deviceTableOffsetY = (reader.readUInt16()) & 0xffff;
                break;
            default:
                Debug.writeIndented("Anchor table in Mark-To-Base lookup has wrong format");
                reader.getStream().setPosition(oldPosition);
                // Both coordinates set to Integer.MIN_VALUE signal failure, and callers test only
                // X.
                return new IntPoint(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        IntPoint ankPoint = new IntPoint(ankPointX, ankPointY);
        reader.getStream().setPosition(oldPosition);

        return ankPoint;
    }

    // k,v --- j --- u
    //         MarkCoverage : j     -- primaryEntries - k
    //         IAncor coords: u x y -- secondaryEntries - v
    private com.aspose.slides.Collections.Generic.Dictionary<java.lang.Long,
            com.aspose.slides.Collections.Generic.Dictionary<java.lang.Integer, IntPoint>>
            primaryEntries = new Dictionary<Long, com.aspose.slides.Collections.Generic.Dictionary<java.lang.Integer, IntPoint>>();

    /**
     * Keyed by base glyph; each inner map goes from mark class index to that class's anchor on the
     * glyph.
     */
    private com.aspose.slides.Collections.Generic.Dictionary<java.lang.Long,
            com.aspose.slides.Collections.Generic.Dictionary<java.lang.Integer, IntPoint>>
            secondaryEntries = new Dictionary<Long, Dictionary<Integer, IntPoint>>();

    public FontGlyphData(LittleEndianReader reader, long tableOffset, long startLookupOffset) {
        this.reader = reader;

        // startPosition keeps where the stream stood at construction, and objectsCatchs holds the
        // single subtable offset that every later read takes as element 0.
        this.startPosition = this.reader.getStream().getPosition();
        this.tableOffset = tableOffset;
        List<Long> listTemp = new List<Long>();
        listTemp.addItem(startLookupOffset);

        this.objectsCatchs = listTemp;

        setGlyphCache(new GlyphCache());
    }

    private GlyphCache glyphCache;

    public final GlyphCache getGlyphCache() {
        return glyphCache;
    }

    public final void setGlyphCache(GlyphCache value) {
        glyphCache = value;
    }

    // Src
    private LittleEndianReader reader;

    // Start position of table
    private long startPosition;

    // Current table offset
    private long tableOffset;

    // Value - Offset to each Lookup table paired in this lookup subtable
    private List<Long> objectsCatchs;

    public final void read() {
        // Header fields in order: format (skipped), mark coverage offset, base coverage offset,
        // mark class count, mark array offset and base array offset, all 16-bit and relative to
        // the subtable start.
        reader.getStream().setPosition(tableOffset + objectsCatchs.get_Item(0).longValue());

        reader.readInt16();

        long offsetMarkCoverage = (reader.readUInt16()) & 0xffff;
        long offsetIAncorCoverage = (reader.readUInt16()) & 0xffff;

        int objectsCatch = (reader.readUInt16()) & 0xffff;

        long markIAncorsOff = (reader.readUInt16()) & 0xffff;
        long baseIAncorsOff = 0xffff & (reader.readUInt16());

        // mark - glyphs
        CoverageTable markCoverage = new CoverageTable(reader, tableOffset + objectsCatchs.get_Item(0).longValue() + offsetMarkCoverage);
        markCoverage.read();

        // base - glyphs
        CoverageTable base = new CoverageTable(reader, tableOffset + objectsCatchs.get_Item(0).longValue() + offsetIAncorCoverage);
        base.read();

        // entries
        readPrimaryEntries(markIAncorsOff, markCoverage);
        // The class count read from the header sizes each base record; without it the records
        // could not be stepped through.
        readSecondaryEntries(baseIAncorsOff, base, objectsCatch);

        // The cache receives these maps only here, so getGlyphCache and getRecords show none of
        // this subtable's anchors until read() has run.
        getGlyphCache().setPrimaryEntries(primaryEntries);
        getGlyphCache().setSecondaryEntries(secondaryEntries);
    }

    /** The anchors read, as a glyph cache; same as getGlyphCache. */
    public final GlyphCache getRecords() {
        return getGlyphCache();
    }
}
