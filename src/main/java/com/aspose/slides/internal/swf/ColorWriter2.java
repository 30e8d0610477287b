/*
 * Serializes a Pen as one line-style entry into the shared bit stream. It writes a leading byte,
 * the thickness, two-bit codes for the start cap and line join, a run of fixed flag bits, the end
 * cap code, an optional miter limit and finally the pen's brush. The two encode helpers turn the
 * pen's cap and join values into those two-bit codes, and writePen simply forwards to writeStroke.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.units.Conversions;

public class ColorWriter2 extends OperatorWriter {
    public ColorWriter2(PageContentWriter writer) {
        super(writer);
    }

    /**
     * Used for both caps: 0 and 16 give 1, 1 and 17 give 2, 2 and 18 give 0, and any other value
     * falls back to 1, so the result always fits in two bits.
     */
    private static int encodeFlagA(int pdfFlag) {
        switch (pdfFlag) {
            case 0:
            case 16:
                return 1;
            case 1:
            case 17:
                return 2;
            case 2:
            case 18:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * Used for the line join: 0 and 3 both give 2, 2 gives 0, and 1 or any other value gives 1;
     * only the result 2 makes writeStroke append a miter limit.
     */
    private static int encodeFlagB(int pdfFlag) {
        switch (pdfFlag) {
            case 0:
                return 2;
            case 1:
                return 1;
            case 2:
                return 0;
            case 3:
                return 2;
            default:
                return 1;
        }
    }

    public final void writeStroke(Pen pen) {
        getBitWriter().writeByte(1);
        // The thickness is rounded by Conversions.toInt and then narrowed to 16 bits, so values
        // outside the short range wrap.
        getBitWriter().writeShort((short) Conversions.toInt(pen.getThickness()));
        getBitWriter().writeUnsignedBits(encodeFlagA(pen.getStartCap()), 2, false);
        int flagB = encodeFlagB(pen.getLineJoin());
        getBitWriter().writeUnsignedBits(flagB, 2, false);
        // One set bit follows, then nine clear bits: three single bits, a five-bit zero field and
        // one more bit, all sitting between the join code and the end-cap code.
        getBitWriter().writeBit(true, false);
        getBitWriter().writeBit(false, false);
        getBitWriter().writeBit(false, false);
        getBitWriter().writeBit(false, false);
        getBitWriter().writeUnsignedBits(0, 5, false);
        getBitWriter().writeBit(false, false);
        getBitWriter().writeUnsignedBits(encodeFlagA(pen.getEndCap()), 2, false);
        // the miter limit is only written for the value 2
        if (flagB == 2) {
            getBitWriter().writeShort((short) Conversions.toInt(pen.getMiterLimit()));
        }
        // The brush comes last, after the optional miter limit, and is written by a new
        // BrushWriter on the same page content writer and stream.
        new BrushWriter(getWriter()).writeFillBrush(pen.getBrush());
    }

    /** Writes the single line style of a shape: same as writeStroke. */
    public final void writePen(Pen pen) {
        writeStroke(pen);
    }
}
