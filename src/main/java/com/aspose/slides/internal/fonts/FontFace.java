package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.CommonUtils;
import com.aspose.slides.internal.util.LittleEndianReader;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Metrics, names and parsed tables of one font face. Kerning data and the glyph cache are read
 * lazily from source, and both lazy loads need source set first.
 */
public class FontFace {

    private byte[] fileData;
    private int emSquare;
    private int glyphMapOffset;
    private int ascent;
    private int descent;
    private int lineGap;
    private int weight;
    private int capHeight;
    private int macStyle;
    private int numGlyphs;
    private int indexToLocFormat;
    private int fullNameOffset;
    private int typoDescent;
    private int typoLineGap;
    private int unitsPerEm;
    private int fsType;
    private int xMin;
    private float fontSize;
    private int familyNameOffset;
    private String familyName;
    private String styleName;
    private String fullName;
    private String postScriptName;
    private String[] nameList;
    //[*RU]Offset of the kerning table inside the font file.
    //[*EN]Offset of the kerning table inside the font file.
    public long kerningOffset;
    public long cmapOffset;
    private CmapTable cmapTable;
    private GlyphCache glyphCache = null;
    private FontPostTable postTable;
    private FontSource source;
    private BooleanMap kerningTable = null;
    private boolean hasKerning;
    private boolean fixedPitch;
    private boolean italic;
    private boolean cff;

    private short reservedShort1 = 0;
    private short reservedShort2 = 0;

    private short panoseFamily;

    /**
     * Requires postTable to have been set through setPostTable. Every measure method depends on
     * this.
     */
    private int getGlyphAdvance(int charCode) {
        return postTable.getGlyphMetrics(charCode).getAdvanceWidth();
    }

    private int getCharAdvance(char c) {
        return postTable.getGlyphMetrics(c).getAdvanceWidth();
    }

    private BooleanMap readKernTable(LittleEndianReader reader) {
        // An offset of 0 means there is no kern table. Null lets readNameTable go on to try GPOS.
        if (kerningOffset == 0L)
            return null;

        // The caller's stream position is saved here and restored before a normal return.
        long retposPrev = reader.getStream().getPosition();

        BooleanMap pairsAutoindex = new BooleanMap();

        reader.getStream().setPosition(kerningOffset);
        // Skips the table version.
        reader.readUInt16();
        int subTables = reader.readUInt16();
        for (int u1 = 0; u1 < (subTables & 0xffff); u1++) {
            // Skips the subtable version and reads its length. The coverage word is read in the test below.
            long subTableStart = reader.getStream().getPosition();
            reader.readUInt16();
            int subTableLength = reader.readUInt16();
            // Only subtables whose format (high byte of coverage) is 0 are read
            if ((reader.readUInt16() & 0xffff & 0xff00) >> 8 == 0) {
                int numPairs = reader.readUInt16();
                // Skips searchRange, entrySelector and rangeShift, which a linear read of the
                // pairs does not need.
                reader.readUInt16();
                reader.readUInt16();
                reader.readUInt16();
                for (int u2 = 0; u2 < (numPairs & 0xffff); u2++) {
                    int first = reader.readUInt16();
                    int second = reader.readUInt16();
                    // Signed adjustment, so negative values tighten the pair.
                    short adjust = reader.readInt16();

                    ComponentAdjust widthPair = new ComponentAdjust();
                    widthPair.setAdvance(adjust);
                    // Keyed by the left glyph, with the right glyph in the entry. Glyph ids are
                    // masked to 0..65535, and the value is stored as the first component's
                    // advance.
                    pairsAutoindex.add(first & 0xffff, new FontTableEntry(second & 0xffff, widthPair, new ComponentAdjust()));
                }
            } else {
                reader.getStream().setPosition(subTableStart + (subTableLength & 0xffff));
            }
        }

        reader.getStream().setPosition(retposPrev);

        return pairsAutoindex;
    }

    private String buildFileName() {
        byte[] bytes = new byte[16];

        // Bytes 0-3 hold the family name hash and bytes 4-7 the glyph count, and the rest stay
        // zero. Equal family hash and glyph count therefore give the same file name. Needs a
        // non-null family name.
        CommonUtils.putInt(getFamilyName().hashCode(), bytes, 0);
        CommonUtils.putInt(getNumGlyphs(), bytes, 4);
        return StringUtil.format("{0}.{1}", new Guid(bytes).toString("D"), cff ? "otf" : "ttf");
    }

    public final int getGlyphMapOffset() {
        return glyphMapOffset;
    }

    public final void setAscent(int value) {
        ascent = value;
    }

    public final int getNumGlyphs() {
        return numGlyphs;
    }

    public final void setDescent(int value) {
        descent = value;
    }

    public final int getDescent() {
        return descent;
    }

    public final int getLineGap() {
        return lineGap;
    }

    public final int getTypoDescent() {
        return typoDescent;
    }

    public final int getAscender() {
        return ascent;
    }

    public final int getDescender() {
        return descent;
    }

    /** Distance between baselines in design units: ascent, descent and line gap. */
    public final int getLineSpacing() {
        return ascent + Math.abs(descent) + lineGap;
    }

    public final int getXMin() {
        return xMin;
    }

    /** The font file bytes the face was read from. */
    public final byte[] getFontData() {
        return fileData;
    }

    /** Style flags from the head table's macStyle: 1 bold, 2 italic. */
    public final int getStyleFlags() {
        return macStyle & 3;
    }

    public final int getStyle() {
        return getStyleFlags();
    }

    public final String getName() {
        return familyName;
    }

    public final String getFaceName() {
        return familyName;
    }

    public final String getFontName() {
        return fullName != null ? fullName : familyName;
    }

    /** The path of the file the face came from, or null when it was not read from a named file. */
    public final String getFilePath() {
        return TypeChecker.isInstanceOf(source, NamedSource.class) ? ((NamedSource) source).getName() : null;
    }

    /** The glyph mappings and metrics of the face by character code. */
    public final FontPostTable getGlyphTable() {
        return postTable;
    }

    /** The family names in all languages of the name table. */
    public final java.util.List<String> getNameList() {
        return nameList == null ? java.util.Collections.<String>emptyList() : java.util.Arrays.asList(nameList);
    }

    public final int getEmSquare() {
        return emSquare;
    }

    public final void setLineGap(int value) {
        lineGap = value;
    }

    public final int getAscent() {
        return ascent;
    }

    public final void setWeight(int value) {
        weight = value;
    }

    public final int getFamilyNameOffset() {
        return familyNameOffset;
    }

    public final void setMacStyle(int value) {
        macStyle = value;
    }

    public final int getWeight() {
        return weight;
    }

    public final void setCapHeight(int value) {
        capHeight = value;
    }

    public final int getCapHeight() {
        return capHeight;
    }

    public final double getKerningValue(long glyph1, long glyph2) {
        double KERN_VALUE = 0;

        if (getKerningTable() != null) {
            Dictionary[] refPairs = {null};

            getKerningTable().tryGetValue(glyph1, refPairs);

            Dictionary pairs = refPairs[0];
            if (pairs != null && pairs.containsKey(glyph2)) {
                // The result is the first adjustment's advance plus the second's placement, and 0
                // when there is no table or no pair. The value is not scaled by font size.
                KERN_VALUE = ((FontTableEntry) pairs.get_Item(glyph2)).getFirstAdjustment().getAdvance() + ((FontTableEntry) pairs.get_Item(glyph2)).getSecondAdjustment().getPlacement();
            }
        }

        return KERN_VALUE;
    }

    public final float measureChar(char c, float fontSize) {
        float advWidth = getCharAdvance(c);
        return toScaledWidth(advWidth, fontSize);
    }

    public final float toScaledWidth(float width, float fontSize) {
        // Computes width * fontSize / emSquare. For example, 1024 units at emSquare 2048 and size
        // 12 gives 6.0. An emSquare of 0 yields Infinity, or NaN when width is 0.
        return width / (getEmSquare() / fontSize);
    }

    public final float measureGlyph(int glyph, float fontSize) {
        float advWidth = getGlyphAdvance(glyph);
        return toScaledWidth(advWidth, fontSize);
    }

    public final float measureString(String str, float fontSize) {
        return measureText(str, 0, str.length(), fontSize);
    }

    public final float measureText(String str, int start, int count, float fontSize) {
        int sum = 0;
        // The range is clipped to the string end. For example, "abc" with start 1 and count 10
        // measures "bc", and a start at or past the end gives 0.
        int len = start + count;
        if (len > str.length())
            len = str.length();

        for (int i = start; i < len; ++i) {
            sum += getCharAdvance(str.charAt(i));
        }

        return toScaledWidth(sum, fontSize);
    }

    //[*RU]Parse an opentype GPOS table to find Kerning information
    //[*EN]Parse an opentype GPOS table to find Kerning information
    public final BooleanMap readGposTable(LittleEndianReader reader) {
        // This parser treats cmapOffset as the start of the table it walks, and 0 means nothing to
        // read.
        if (cmapOffset == 0L)
            return null;

        BooleanMap gposKernTable = new BooleanMap();

        reader.getStream().setPosition(cmapOffset);
        // skip version, script list and feature list offsets
        reader.readInt16();
        reader.readInt16();
        reader.readUInt16();
        reader.readUInt16();
        // The lookup list offset is relative to the table start.
        long lookupList = reader.readUInt16() & 0xffff;

        reader.getStream().setPosition(cmapOffset + lookupList);
        long lookupCount = reader.readUInt16() & 0xffff;
        for (long lookupIndex = 0L; (lookupIndex & 0xffffffffL) < (lookupCount & 0xffffffffL); lookupIndex += 1L) {
            long lookupTable = reader.readUInt16() & 0xffff;
            // The position after each lookup offset is saved, so the next iteration reads the next
            // entry in the offset array.
            long retposPrev = reader.getStream().getPosition();
            long subTableOffset = cmapOffset + lookupList + lookupTable;
            reader.getStream().setPosition(cmapOffset + lookupList + lookupTable);
            int lookupType = reader.readUInt16();
            reader.readUInt16();
            // Lookup type 9 is the GPOS extension type. Its subtables wrap the real type.
            boolean inExtensionLookup = (lookupType & 0xffff) == 9;
            int subTableCount = reader.readUInt16();
            for (long subIndex = 0L; (subIndex & 0xffffffffL) < (subTableCount & 0xffff); subIndex += 1L) {
                long subTableStartOffset = reader.readUInt16() & 0xffff;
                long retpos = reader.getStream().getPosition();
                if (inExtensionLookup) {
                    // extension subtables carry the real lookup type and a 32-bit offset
                    reader.getStream().setPosition(cmapOffset + lookupList + lookupTable + subTableStartOffset);
                    reader.readUInt16();
                    lookupType = reader.readUInt16();
                    subTableOffset = cmapOffset + lookupList + lookupTable + subTableStartOffset;
                    // After this step, subTableOffset is the extension subtable start and
                    // subTableStartOffset is relative to it. Otherwise the offset is relative to
                    // the lookup table. LookupTable always gets this base and offset pair.
                    subTableStartOffset = reader.readUInt32() & 0xffffffffL;
                }
                // Type 2 is pair adjustment, the only kind gathered into kerning.
                if ((lookupType & 0xffff) == 2) {
                    LookupTable pairTable = new LookupTable(reader, subTableOffset, subTableStartOffset);
                    pairTable.read();
                    gposKernTable.addAll(pairTable.getPairs());
                }

                // Returns to the subtable offset array for the next entry.
                reader.getStream().setPosition(retpos);
            }

            reader.getStream().setPosition(retposPrev);
        }
        return gposKernTable;
    }

    public final String getFamilyName() {
        return familyName;
    }

    public final void setFontSize(float value) {
        fontSize = value;
    }

    public final void setNumGlyphs(int value) {
        numGlyphs = value;
    }

    public final void setSource(FontSource value) {
        source = value;
    }

    public final void readNames(FontTableDirectory dir) {
        familyName = dir.getPreferredName(1); // family name
        styleName = dir.getName(2); // subfamily name
        fullName = dir.getName(4); // full name

        // Falls back to the full name, which can itself be null.
        if (familyName == null)
            familyName = fullName;

        postScriptName = dir.getPreferredName(6); // PostScript name
        // containsName iterates this array, so readNames must run first.
        nameList = dir.getAllNames(1); // family names
    }

    public final void setCmapTable(CmapTable value) {
        cmapTable = value;
    }

    public final void setGlyphCache(GlyphCache value) {
        glyphCache = value;
    }

    public final void setPostTable(FontPostTable value) {
        postTable = value;
    }

    public final void setKerningTable(BooleanMap value) {
        kerningTable = value;
    }

    public final void setPanoseFamily(short value) {
        panoseFamily = value;
    }

    public final void setItalic(boolean value) {
        italic = value;
    }

    public final void setFileData(byte[] value) {
        fileData = value;
    }

    // Returns true if any of the family names matches n.
    public final boolean containsName(String n) {
        // Throws NullPointerException if readNames has not run.
        for (String name : nameList) {
            if (CommonUtils.areEqual(name, n))
                return true;
        }

        return false;
    }

    public final byte[] getFileData() {
        return fileData;
    }

    public final int getFullNameOffset() {
        return fullNameOffset;
    }

    public final void setTypoDescent(int value) {
        typoDescent = value;
    }

    public final float getFontSize() {
        return fontSize;
    }

    public final CmapTable getCmapTable() {
        return cmapTable;
    }

    //[*RU]Full name of the font.
    //[*EN]Full name of the font.
    public final String getFullNameText() {
        return fullName;
    }

    public final void setFamilyNameOffset(int value) {
        familyNameOffset = value;
    }

    public final void setFixedPitch(boolean value) {
        fixedPitch = value;
    }

    /**
     * Returns the sum of two offsets as an int, not text. The name text comes from
     * getFullNameText.
     */
    public final int getFullName() {
        return familyNameOffset + fullNameOffset;
    }

    public final void setTypoLineGap(int value) {
        typoLineGap = value;
    }

    public final GlyphCache readGlyphCache(LittleEndianReader reader) {
        // Walks the same lookup structure as readGposTable but collects type 4 subtables into a
        // GlyphCache. Changes to the traversal need to be mirrored in both methods.
        if (cmapOffset == 0L)
            return null;

        GlyphCache cache = new GlyphCache();

        reader.getStream().setPosition(cmapOffset);
        // skip version, script list and feature list offsets
        reader.readInt16();
        reader.readInt16();
        reader.readUInt16();
        reader.readUInt16();
        long lookupList = reader.readUInt16() & 0xffff;

        reader.getStream().setPosition(cmapOffset + lookupList);
        long lookupCount = reader.readUInt16() & 0xffff;
        for (long lookupIndex = 0L; (lookupIndex & 0xffffffffL) < (lookupCount & 0xffffffffL); lookupIndex += 1L) {
            long lookupTable = reader.readUInt16() & 0xffff;
            long retposPrev = reader.getStream().getPosition();
            long subTableOffset = cmapOffset + lookupList + lookupTable;
            reader.getStream().setPosition(cmapOffset + lookupList + lookupTable);
            int lookupType = reader.readUInt16();
            reader.readUInt16();
            boolean inExtensionLookup = (lookupType & 0xffff) == 9;
            int subTableCount = reader.readUInt16();

            for (long subIndex = 0L; (subIndex & 0xffffffffL) < (subTableCount & 0xffff); subIndex += 1L) {
                long subTableStartOffset = reader.readUInt16() & 0xffff;
                long retpos = reader.getStream().getPosition();

                if (inExtensionLookup) {
                    // extension subtables carry the real lookup type and a 32-bit offset
                    reader.getStream().setPosition(cmapOffset + lookupList + lookupTable + subTableStartOffset);
                    reader.readUInt16();
                    lookupType = reader.readUInt16();
                    subTableOffset = cmapOffset + lookupList + lookupTable + subTableStartOffset;
                    subTableStartOffset = reader.readUInt32() & 0xffffffffL;
                }

                if ((lookupType & 0xffff) == 4) {
                    FontGlyphData glyphData = new FontGlyphData(reader, subTableOffset, subTableStartOffset);
                    glyphData.read();
                    cache.mergeFrom(glyphData.getRecords());
                }

                reader.getStream().setPosition(retpos);
            }

            reader.getStream().setPosition(retposPrev);
        }
        return cache;
    }

    public final String getStyleName() {
        return styleName;
    }

    public final void setEmSquare(int value) {
        emSquare = value;
    }

    public final void setCff(boolean value) {
        cff = value;
    }

    public final BooleanMap getKerningTable() {
        return kerningTable;
    }

    //[*RU]PostScript name of the font.
    //[*EN]PostScript name of the font.
    public final String getPostScriptName() {
        return postScriptName;
    }

    public final void setFullNameOffset(int value) {
        fullNameOffset = value;
    }

    public final void setHasKerning(boolean value) {
        hasKerning = value;
    }

    public final int getFsType() {
        return fsType;
    }

    public final void setUnitsPerEm(int value) {
        unitsPerEm = value;
    }

    public final GlyphCache getGlyphCache() {
        return glyphCache;
    }

    public final String readNextString() {
        if (getSource() == null)
            return null;

        // Returns null without a source. A NamedSource supplies its own name, and any other source
        // gets the generated file name.
        return TypeChecker.isInstanceOf(getSource(), NamedSource.class) ? ((NamedSource) getSource()).getName() : buildFileName();
    }

    public final void setFsType(int value) {
        fsType = value;
    }

    public final boolean hasKerning() {
        return hasKerning;
    }

    public final void readNameTable() {
        // Loads kerning despite the method name. When both parsers return null, the stream is
        // opened again on the next call.
        if (getKerningTable() == null) {
            ImageStream stream = source.getFontData();
            try {
                LittleEndianReader reader = new BigEndianTableReader(stream);
                try {
                    // Parse kern table, then GPOS if there is none
                    setKerningTable(readKernTable(reader));
                    // GPOS is tried only when the kern parser returned null. If readKernTable
                    // throws, GPOS is skipped for this call.
                    if (getKerningTable() == null)
                        setKerningTable(readGposTable(reader));
                } catch (RuntimeException e) {
                    // Parse errors are logged and swallowed, leaving the kerning table as it was.
                    Debug.writeIndented(e.getMessage());
                }
            } finally {
                if (stream != null)
                    stream.dispose();
            }
        }
    }

    public final boolean isCff() {
        return cff;
    }

    public final void readCmapTable() {
        // A failed parse leaves glyphCache null, so the next call reads the stream again.
        if (cmapOffset == 0 || getGlyphCache() != null)
            return;
        ImageStream stream = source.getFontData();
        try {
            LittleEndianReader reader = new BigEndianTableReader(stream);
            try {
                setGlyphCache(readGlyphCache(reader));
            } catch (RuntimeException e) {
                Debug.writeIndented(e.getMessage());
            }
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    public final boolean isFixedPitch() {
        return fixedPitch;
    }

    public final int getUnitsPerEm() {
        return unitsPerEm;
    }

    public final void setIndexToLocFormat(int value) {
        indexToLocFormat = value;
    }

    public final FontSource getSource() {
        return source;
    }

    public final FontPostTable getPostTable() {
        return postTable;
    }

    public final void setXMin(int value) {
        xMin = value;
    }

    public final int getIndexToLocFormat() {
        return indexToLocFormat;
    }

    public final void setGlyphMapOffset(int value) {
        glyphMapOffset = value;
    }

    public final boolean isEmbeddable() {
        // Requires cmapTable to have been set.
        return cmapTable.hasUnicodeSubtable();
    }

    private int yMin;
    private int yMax;
    private int xMax;
    private float italicAngle;
    private int maxAdvance;
    private int faceIndex;
    private int avgCharWidth;
    private int xHeight;
    private boolean missingGlyphReported;

    public final int getYMin() {
        return yMin;
    }

    public final void setYMin(int value) {
        yMin = value;
    }

    public final int getYMax() {
        return yMax;
    }

    public final void setYMax(int value) {
        yMax = value;
    }

    public final int getXMax() {
        return xMax;
    }

    public final void setXMax(int value) {
        xMax = value;
    }

    /** Degrees counter-clockwise from the vertical, from the post table (negative for italics). */
    public final float getItalicAngle() {
        return italicAngle;
    }

    public final void setItalicAngle(float value) {
        italicAngle = value;
    }

    /** The largest advance width of the face (hhea advanceWidthMax), in font units. */
    public final int getMaxAdvance() {
        return maxAdvance;
    }

    public final void setMaxAdvance(int value) {
        maxAdvance = value;
    }

    /** The position of the face in its font collection; 0 for a single font file. */
    public final int getIndex() {
        return faceIndex;
    }

    public final void setIndex(int value) {
        faceIndex = value;
    }

    /** OS/2 xAvgCharWidth in font units, 0 when the face has no OS/2 table. */
    public final void setAverageCharWidth(int value) {
        avgCharWidth = value;
    }

    /** OS/2 xAvgCharWidth in font units, 0 when the face has no OS/2 table. */
    public final int getAverageCharWidth() {
        return avgCharWidth;
    }

    /** OS/2 sxHeight in font units, 0 before OS/2 version 2. */
    public final void setXHeight(int value) {
        xHeight = value;
    }

    /**
     * The average character width as the outline code measures spreads: scaled to 1024 units
     * per em, in twips (20 per unit), divided by 10. 0 when the face does not store it.
     */
    public final int getStoredHorizontalSpread() {
        return toSpread(avgCharWidth);
    }

    /** The x-height in the units of getStoredHorizontalSpread; 0 when the face does not store it. */
    public final int getStoredVerticalSpread() {
        return toSpread(xHeight);
    }

    private int toSpread(int fontUnits) {
        if (fontUnits <= 0 || unitsPerEm <= 0)
            return 0;
        return Math.round(fontUnits * 1024f / unitsPerEm * 20f / 10f);
    }

    /** The line height: ascent minus descent plus line gap, in font units. */
    public final int getHeight() {
        return ascent - descent + lineGap;
    }

    /**
     * The dominant vertical stem width in font units, estimated from the weight class as PDF
     * writers do when a font gives none: 10 + 220 * ((weight - 50) / 900)^2 per 1000 units.
     */
    public final int getStemV() {
        float w = (Math.max(100, Math.min(900, weight == 0 ? 400 : weight)) - 50) / 900f;
        return Math.round((10 + 220 * w * w) * (unitsPerEm == 0 ? 1000 : unitsPerEm) / 1000f);
    }

    /** True when fsType forbids embedding (restricted licence, bit 1 alone in bits 0 to 3). */
    public final boolean isEmbeddingRestricted() {
        return (fsType & 0x000F) == 2;
    }

    /** The glyph lookup by character code: the post table of the face. */
    public final FontPostTable getCharMap() {
        return postTable;
    }

    /** Same as getCharMap. */
    public final FontPostTable getCharacterMap() {
        return postTable;
    }

    /** Same as getCharMap; the table also looks glyphs up by glyph id. */
    public final FontPostTable getGlyphs() {
        return postTable;
    }

    /** The advance of a character at fontSize, like measureChar for a code point. */
    public final float getCharWidth(int codePoint, float fontSize) {
        return toScaledWidth(getGlyphAdvance(codePoint), fontSize);
    }

    /** Loads the kerning pairs and the mark anchors before text is laid out with the face. */
    public final void prepare() {
        readNameTable();
        readCmapTable();
    }

    /** True when the kerning pairs include the space glyph as the left glyph. */
    public final boolean isSpaceKerningEnabled() {
        if (getKerningTable() == null || postTable == null)
            return false;
        GlyphMapping space = postTable.getGlyphMapping(' ');
        if (space == null)
            return false;
        Dictionary[] pairs = {null};
        return getKerningTable().tryGetValue(space.getGlyphIndex(), pairs) && pairs[0] != null && pairs[0].size() > 0;
    }

    /** Reports once per face, on the debug trace, that text needed glyphs the face lacks. */
    public final void onMissingGlyph() {
        if (!missingGlyphReported) {
            missingGlyphReported = true;
            Debug.writeIndented("Font '" + getFontName() + "' lacks glyphs for some characters.");
        }
    }

    /** The glyph metrics by character code: the post table of the face. */
    public final FontPostTable getGlyphMetrics() {
        return postTable;
    }

    private MarkPositionTable positionTable;

    /** The mark attachment anchors of the face, read on first use; null when it has none. */
    public final MarkPositionTable getPositionTable() {
        if (positionTable == null) {
            readCmapTable();
            GlyphCache anchors = getGlyphCache();
            if (anchors == null)
                return null;
            positionTable = new MarkPositionTable(anchors);
        }
        return positionTable;
    }
}
