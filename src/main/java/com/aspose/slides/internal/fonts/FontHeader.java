/*
 * Reads a header record field by field in its constructor, in the order the fields are declared.
 * Unsigned 16-bit values are kept in ints and signed ones in shorts. The version decides how far
 * the read goes: the memory fields exist from version 1 on, and panose through mapCount from
 * version 2 on. getFlags turns fsSelection bits into another bit layout.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.util.LittleEndianReader;

public class FontHeader {
    public int version;
    public short numTables;
    public int fontRevision;
    public int checksumAdjustment;
    public int magicNumber;
    public short flags;
    public short unitsPerEm;
    public short createdHigh;
    public short createdLow;
    public short modifiedHigh;
    public short modifiedLow;
    public short xMin;
    public short yMin;
    public short xMax;
    public short yMax;
    public short macStyle;
    public byte[] reserved;

    public long locaOffset;
    public long glyfOffset;
    public long hmtxOffset;
    public long kernOffset;

    public byte[] tag;

    public int fsSelection;
    public int headOffset;
    public int searchRange;
    public short entrySelector;
    public short rangeShift;
    public short fsType;

    public int ascent;
    public int descent;

    public long minMemType1;
    public long maxMemType1;

    public short panose;
    public short vendorId;
    public int mapSize;
    public int mapOffset;
    public int mapCount;

    public FontHeader(LittleEndianReader reader) {
        version = reader.readUInt16();
        numTables = reader.readInt16();
        fontRevision = reader.readUInt16();
        checksumAdjustment = reader.readUInt16();
        magicNumber = reader.readUInt16();
        this.flags = reader.readInt16();
        unitsPerEm = reader.readInt16();
        createdHigh = reader.readInt16();
        createdLow = reader.readInt16();
        modifiedHigh = reader.readInt16();
        modifiedLow = reader.readInt16();
        xMin = reader.readInt16();
        yMin = reader.readInt16();
        xMax = reader.readInt16();
        yMax = reader.readInt16();
        macStyle = reader.readInt16();
        // Five 16-bit words, 10 bytes, are read as one opaque block so the offsets after them line
        // up.
        this.reserved = reader.readBytes(5 * 2);
        locaOffset = reader.readUInt32();
        glyfOffset = reader.readUInt32();
        hmtxOffset = reader.readUInt32();
        kernOffset = reader.readUInt32();

        this.tag = reader.readBytes(4);

        fsSelection = reader.readUInt16();
        headOffset = reader.readUInt16();
        searchRange = reader.readUInt16();
        entrySelector = reader.readInt16();
        rangeShift = reader.readInt16();
        fsType = reader.readInt16();
        ascent = reader.readUInt16();
        descent = reader.readUInt16();

        // These locals default to 0, so a version 0 header ends with both memory fields at 0 and
        // the reader is not moved past them.
        long minMemType1 = 0;
        long maxMemType1 = 0;

        // These fields are present from version 1 on
        if ((version & 0xFFFF) >= 1) {
            minMemType1 = reader.readUInt32();
            maxMemType1 = reader.readUInt32();
        }
        this.minMemType1 = minMemType1;
        this.maxMemType1 = maxMemType1;

        // These fields are present from version 2 on
        if ((version & 0xFFFF) >= 2) {
            panose = reader.readInt16();
            vendorId = reader.readInt16();
            mapSize = reader.readUInt16();
            mapOffset = reader.readUInt16();
            mapCount = reader.readUInt16();
        }
    }

    /**
     * Moves fsSelection bit 0 to bit 1, bit 1 to bit 2, bit 4 to bit 3 and bit 5 to bit 0; all
     * other bits are dropped. For example, fsSelection 0x21 (bits 0 and 5) gives 2 | 1 = 3.
     */
    public final int getFlags() {
        int result = 0;
        if ((fsSelection & 0xFFFF & (1 << 0)) != 0)
            result = result | (1 << 1);

        if ((fsSelection & 0xFFFF & (1 << 1)) != 0)
            result = result | (1 << 2);

        if ((fsSelection & 0xFFFF & (1 << 4)) != 0)
            result = result | (1 << 3);

        if ((fsSelection & 0xFFFF & (1 << 5)) != 0)
            result = result | (1 << 0);

        return result;
    }
}
