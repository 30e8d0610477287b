/*
 * Reads a font data block through a LittleEndianReader when constructed and builds a glyph mapper
 * from it. The constructor skips the header fields, reads two indexes in a row and keeps only the
 * second as glyph data. It then parses that data with CffDictParser and hands the result to
 * GlyphMapper; hasGlyphMap reports whether that mapper produced a map.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.fontio.FontDataWriter;
import com.aspose.slides.internal.util.LittleEndianReader;

public class FontFile extends FontDataBase {
    private FontTableReader tableReader;
    private final GlyphData glyphData;
    private final GlyphMapper glyphMapper;

    public FontFile(LittleEndianReader reader) {
        this.tableReader = new FontTableReader(reader);
        this.readHeader();
        // The first index is read only to move the reader past it, and readHeader must run before
        // it so that both index reads start after the header.
        this.tableReader.readIndex();
        this.glyphData = this.tableReader.readIndex();
        CffDictParser parser = new CffDictParser(glyphData.getData());
        this.glyphMapper = new GlyphMapper(parser.parse());
    }

    // Reads past the fixed header fields.
    private void readHeader() {
        this.tableReader.readByte();
        this.tableReader.readByte();
        this.tableReader.readByte();
        this.tableReader.readOffSize();
    }

    @Override
    public void write(FontDataWriter writer) {
        throw new NotImplementedException("Not supposed to write CFF yet because no subsetting for CFF is implemented.");
    }

    public final boolean hasGlyphMap() {
        return this.glyphMapper.getGlyphMap() != null;
    }
}
