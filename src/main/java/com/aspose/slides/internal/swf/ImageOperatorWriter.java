/*
 * Writes a record with tag 21 that holds a 16-bit id followed by the raw image bytes; the header
 * length covers both.
 */
package com.aspose.slides.internal.swf;

public class ImageOperatorWriter extends OperatorWriter {
    public ImageOperatorWriter(PageContentWriter pageContent) {
        super(pageContent);
    }

    public final void writeImage(byte[] data, short id) {
        LengthFieldWriter lengthField = new LengthFieldWriter(this.getPageContentWriter());
        lengthField.beginLengthField();
        this.getBitWriter().writeShort(id);
        this.getBitWriter().writeBytes(data);
        lengthField.endLengthField(21);
    }
}
