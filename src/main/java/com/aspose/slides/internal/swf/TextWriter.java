/*
 * Writes one text line as a length-prefixed record. The record holds a font id, the line's bounds
 * and a translation matrix in twips, then a text record that sets font, colour and height and
 * lists one glyph index and advance per character. The glyph indexes and advances come from the
 * ResourceName that the page content writer keeps for the line's font face. Both lists are
 * bit-packed with widths given by BitWriter.arrayBitLength.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.util.Units;
import com.aspose.slides.ms.System.CharUtil;

public class TextWriter extends OperatorWriter {
    public TextWriter(PageContentWriter writer) {
        super(writer);
    }

    public final void writeText(TextLine textLine, short fontId) {
        LengthFieldWriter lengthField = new LengthFieldWriter(getWriter());
        lengthField.beginLengthField();
        getBitWriter().writeShort(fontId);
        // The bounds are written in left, right, top, bottom order, each converted from points to
        // twips.
        getBitWriter().writeRect(
                Units.pointsToTwips(textLine.createBounds().getLeft()),
                Units.pointsToTwips(textLine.createBounds().getRight()),
                Units.pointsToTwips(textLine.createBounds().getTop()),
                Units.pointsToTwips(textLine.createBounds().getBottom()));
        AffineMatrix transform = new AffineMatrix();
        // Only a translation to the font metrics' position is written, with no rotation or scale.
        transform.translatePrepend(
                Units.pointsToTwips(textLine.getFontMetrics().getX()),
                Units.pointsToTwips(textLine.getFontMetrics().getY()), 0);
        getBitWriter().writeMatrix(transform);
        FontFace fontFace = textLine.getFont().getFontFace();
        ResourceName font = getWriter().getResourceName(fontFace);


        // The arrays are sized by char count, which is at least the glyph count because a
        // surrogate pair fills one slot; only the first glyphCount entries are used.
        int[] glyphIndexes = new int[textLine.getContent().length()];
        int[] glyphAdvances = new int[textLine.getContent().length()];
        boolean isSurrogate;
        int codeChar;
        int glyphCount = 0;
        for (int i = 0; i < textLine.getContent().length(); i++) {
            isSurrogate = CharUtil.isSurrogate(textLine.getContent().charAt(i));
            codeChar = textLine.getContent().charAt(i);
            // A surrogate is joined only when another char follows; e.g. "a" followed by a pair
            // gives two glyphs from three chars.
            if (i < textLine.getContent().length() - 1 && isSurrogate) {
                codeChar = CharUtil.toCodePoint(textLine.getContent().charAt(i),
                        textLine.getContent().charAt(i + 1));
            }

            // indexOf gives the last collected code's index for a code the ResourceName never
            // collected, so the characters have to be registered with it beforehand.
            glyphIndexes[glyphCount] = font.indexOf(codeChar);
            glyphAdvances[glyphCount] = font.widthOf(codeChar, textLine.getFont().getSize());
            glyphCount++;
            if (isSurrogate) {
                i++;
            }
        }
        int glyphBits = BitWriter.arrayBitLength(glyphIndexes);
        int advanceBits = BitWriter.arrayBitLength(glyphAdvances);
        // Each bit width is written as a single byte.
        getBitWriter().writeByte((byte) (glyphBits) & 0xFF);
        getBitWriter().writeByte((byte) (advanceBits) & 0xFF);
        // text record style flags
        getBitWriter().writeUnsignedBits(1, 1, false);
        getBitWriter().writeUnsignedBits(0, 3, false);
        getBitWriter().writeUnsignedBits(1, 1, false);
        getBitWriter().writeUnsignedBits(1, 1, false);
        getBitWriter().writeUnsignedBits(0, 1, false);
        getBitWriter().writeUnsignedBits(0, 1, false);
        // The font id is looked up again by face here, separate from the fontId parameter written
        // at the start of the record.
        getBitWriter().writeShort(getWriter().getFontId(fontFace));
        getBitWriter().writeRgb(textLine.getAnchor());
        // The text height is the font size converted from points to twips.
        getBitWriter().writeShort((short) Units.pointsToTwips(textLine.getFont().getSize()));
        // The glyph count takes one byte, so longer lines continue in further records.
        for (int start = 0; start == 0 || start < glyphCount; start += 255) {
            // Each continuation record starts after a flush, with a one-bit header and seven zero
            // bits in front of its own glyph count.
            if (start > 0) {
                getBitWriter().flush();
                getBitWriter().writeUnsignedBits(1, 1, false);
                getBitWriter().writeUnsignedBits(0, 7, false);
            }
            // For example, 600 glyphs give counts of 255, 255 and 90. An empty line still writes
            // one record with count 0, because the loop always runs for start 0.
            int recordCount = Math.min(255, glyphCount - start);
            getBitWriter().writeByte((byte) (recordCount) & 0xFF);


            for (int i = start; i < start + recordCount; i++) {
                getBitWriter().writeUnsignedBits(glyphIndexes[i], glyphBits, false);
                getBitWriter().writeSignedBits(glyphAdvances[i], advanceBits, false);
            }
        }
        // A zero byte ends the text records, and flush then writes out any pending bits before the
        // length field is closed.
        getBitWriter().writeUnsignedBits(0, 8, false);
        getBitWriter().flush();

        lengthField.endLengthField(11);
    }

}
