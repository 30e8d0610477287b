/*
 * Writes the SWF header in order: signature letters with the first chosen by compressed, a single
 * byte, a zero file size, a frame rectangle spanning width and height, the frame rate bytes and a
 * frame count of 1.
 */
package com.aspose.slides.internal.swf;

/// SWF file header specific writing operations
public class SwfHeaderWriter extends OperatorWriter {
    public SwfHeaderWriter(PageContentWriter writer) {
        super(writer);
    }

    public final void writeHeader(boolean compressed, int width, int height) {
        getBits().writeByte((compressed ? (int)'C' : (int)'F') & 0xff);
        getBits().writeByte('W');
        getBits().writeByte('S');
        getBits().writeByte(11);
        getBits().writeInt(0); // Filesize

        getBits().writeRect(0, width, 0, height);

        getBits().writeByte(0); // Framerate fraction
        getBits().writeByte(0x18); // Framerate
        getBits().writeShort(1); // Frame count
    }
}
