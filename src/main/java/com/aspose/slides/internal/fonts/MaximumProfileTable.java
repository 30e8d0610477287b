/*
 * Reads and writes the font's maximum profile table: a 32-bit version, the glyph count and, for
 * the full version, thirteen unsigned 16-bit limits. The constructor reads the fields in stream
 * order, and write emits them in the same order, so a table that is read and then written keeps
 * its layout.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.fontio.FontDataWriter;
import com.aspose.slides.internal.util.LittleEndianReader;

public class MaximumProfileTable extends FontDataBase {
    public long version;
    public int numGlyphs;

    public int maxPoints;

    public int maxContours;

    public int maxCompositePoints;

    public int maxCompositeContours;

    public int maxZones;

    public int maxTwilightPoints;

    public int maxStorage;

    public int maxFunctionDefs;

    public int maxInstructionDefs;

    public int maxStackElements;

    public int maxSizeOfInstructions;

    public int maxComponentElements;

    public int maxComponentDepth;

    public MaximumProfileTable(LittleEndianReader reader) {
        this.version = reader.readUInt32();
        this.numGlyphs = reader.readUInt16();

        // Masking with 0xffffffffL compares only the low 32 bits of the version.
        if ((this.version & 0xffffffffL) == 0x00005000L) {
            // short table version: only the glyph count is present
            return;
        }

        // Only these two versions are accepted; any other ends construction with
        // NotSupportedException.
        if ((this.version & 0xffffffffL) == 0x00010000L) {
            // full table version
            this.maxPoints = reader.readUInt16();
            this.maxContours = reader.readUInt16();
            this.maxCompositePoints = reader.readUInt16();
            this.maxCompositeContours = reader.readUInt16();
            this.maxZones = reader.readUInt16();
            this.maxTwilightPoints = reader.readUInt16();
            this.maxStorage = reader.readUInt16();
            this.maxFunctionDefs = reader.readUInt16();
            this.maxInstructionDefs = reader.readUInt16();
            this.maxStackElements = reader.readUInt16();
            this.maxSizeOfInstructions = reader.readUInt16();
            this.maxComponentElements = reader.readUInt16();
            this.maxComponentDepth = reader.readUInt16();
        } else {
            // Unsupported MAXP version.
            throw new NotSupportedException("Unsupported maximum profile version.");
        }

    }

    @Override
    public void write(FontDataWriter ms) {
        ms.writeUInt32(version);
        // Each field is cut to 16 bits: a numGlyphs of 70000 would be written as 70000 & 0xffff =
        // 4464.
        ms.writeUInt16(numGlyphs & 0xffff);
        if ((this.version & 0xffffffffL) == 0x00005000L) {
            // short table version: nothing more to write
            return;
        }

        // Every version besides the short one reaches here, and all thirteen limits are written in
        // the order the constructor read them.
        ms.writeUInt16(maxPoints & 0xffff);
        ms.writeUInt16(maxContours & 0xffff);
        ms.writeUInt16(maxCompositePoints & 0xffff);
        ms.writeUInt16(maxCompositeContours & 0xffff);
        ms.writeUInt16(maxZones & 0xffff);
        ms.writeUInt16(maxTwilightPoints & 0xffff);
        ms.writeUInt16(maxStorage & 0xffff);
        ms.writeUInt16(maxFunctionDefs & 0xffff);
        ms.writeUInt16(maxInstructionDefs & 0xffff);
        ms.writeUInt16(maxStackElements & 0xffff);
        ms.writeUInt16(maxSizeOfInstructions & 0xffff);
        ms.writeUInt16(maxComponentElements & 0xffff);
        ms.writeUInt16(maxComponentDepth & 0xffff);
    }
}
