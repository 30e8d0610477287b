/*
 * Writes the bit-level records of a shape outline: style-change records that select styles or move
 * the pen, straight edges given as deltas, and the end record. The pen position is kept in
 * currentX and currentY. It is absolute after moveTo and accumulated from deltas after lineTo and
 * rectangle, and beginShape resets it to the origin. Only endPath flushes, padding to a whole
 * byte, so a shape's records must finish with endPath before byte-level writes resume.
 */
package com.aspose.slides.internal.swf;

public class PathOperatorWriter extends OperatorWriter {
    private int currentX;
    private int currentY;

    public PathOperatorWriter(PageContentWriter pageContent) {
        super(pageContent);
    }

    public final void endPath() {
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeUnsignedBits(0, 5, true);
    }

    /**
     * Writes six flag bits with only the last one set, then a 5-bit width taken from
     * arrayBitLength for both coordinates, then x and y as signed values of that width. The
     * position becomes (x, y) itself.
     */
    public final void moveTo(int x, int y) {
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeBit(true, false);
        int bitLength = BitWriter.arrayBitLength(new int[] {x, y});
        this.getBitWriter().writeUnsignedBits(bitLength, 5, false);
        this.getBitWriter().writeSignedBits(x, bitLength, false);
        this.getBitWriter().writeSignedBits(y, bitLength, false);
        this.currentX = x;
        this.currentY = y;
    }

    /**
     * Writes the prefix bits 1 and 0, then a 4-bit field holding the shared width minus 2, so only
     * widths from 2 to 17 fit, then the four values. The position moves by x plus width and by y
     * plus height.
     */
    public final void rectangle(int x, int y, int width, int height) {
        this.getBitWriter().writeBit(true, false);
        this.getBitWriter().writeBit(false, false);
        int bitLength = BitWriter.arrayBitLength(new int[] {x, y, width, height});
        this.getBitWriter().writeUnsignedBits(bitLength - 2, 4, false);
        this.getBitWriter().writeSignedBits(x, bitLength, false);
        this.getBitWriter().writeSignedBits(y, bitLength, false);
        this.getBitWriter().writeSignedBits(width, bitLength, false);
        this.getBitWriter().writeSignedBits(height, bitLength, false);
        this.currentX +=  x + width;
        this.currentY +=  y + height;
    }

    public final void closePath() {
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeBit(true, false);
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeUnsignedBits(1, 1, false);
    }

    public final void fillPath() {
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeBit(true, false);
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeBit(false, false);
        this.getBitWriter().writeUnsignedBits(1, 1, false);
    }

    public final void lineTo(int x, int y) {
        // A zero move writes nothing and leaves the position unchanged.
        if (x == 0 && y == 0) {
            return;
        }
        this.getBitWriter().writeBit(true, false);
        this.getBitWriter().writeBit(true, false);
        int bitLength = BitWriter.arrayBitLength(new int[] {x, y});
        this.getBitWriter().writeUnsignedBits(bitLength - 2, 4, false);
        // a diagonal line stores both deltas, otherwise only the non-zero one is written
        boolean diagonal = x != 0 && y != 0;
        // For example, lineTo(0, -30) writes the diagonal bit 0, the vertical bit 1 and only -30,
        // while lineTo(12, -30) writes the diagonal bit 1 and both values.
        boolean vertical = x == 0;
        this.getBitWriter().writeBit(diagonal, false);
        if (!diagonal) {
            this.getBitWriter().writeBit(vertical, false);
        }
        if (x != 0) {
            this.getBitWriter().writeSignedBits(x, bitLength, false);
        }
        if (y != 0) {
            this.getBitWriter().writeSignedBits(y, bitLength, false);
        }
        this.currentX +=  x;
        this.currentY += y;
    }

    public final int getCurrentX() {
        return this.currentX;
    }

    public final int getCurrentY() {
        return this.currentY;
    }

    /**
     * Starts the records of a glyph shape: the pen goes back to the origin and fill style 0 is
     * set to 1, the glyph's single fill. A glyph has no line style bits, so no line style is set.
     */
    public final void beginShape() {
        this.currentX = 0;
        this.currentY = 0;
        closePath();
    }

    /** Ends the records of a glyph shape with the end record, padded to a whole byte. */
    public final void endShape() {
        endPath();
    }
}
