/*
 * Writes a fixed record with tag 69 whose body is one bit pattern: eight flag bits (0, 0, 0, 1, 1,
 * a 2-bit zero, 1) and then 24 zero bits, inside a length header that is filled in afterwards.
 */
package com.aspose.slides.internal.swf;

public class ClipOperatorWriter extends OperatorWriter {
    public ClipOperatorWriter(PageContentWriter pageContent) {
        super(pageContent);
    }

    public final void writeClipPath() {
        LengthFieldWriter lengthField = new LengthFieldWriter(this.getPageContentWriter());
        lengthField.beginLengthField();
        this.getBitWriter().writeUnsignedBits(0, 1, false);
        this.getBitWriter().writeUnsignedBits(0, 1, false);
        this.getBitWriter().writeUnsignedBits(0, 1, false);
        this.getBitWriter().writeUnsignedBits(1, 1, false);
        this.getBitWriter().writeUnsignedBits(1, 1, false);
        this.getBitWriter().writeUnsignedBits(0, 2, false);
        this.getBitWriter().writeUnsignedBits(1, 1, false);
        this.getBitWriter().writeUnsignedBits(0, 24, false);
        lengthField.endLengthField(69);
    }
}
