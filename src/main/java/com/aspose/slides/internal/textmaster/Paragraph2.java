package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Atom of type 3999 that opens a block of text in a {@link MasterSlide} list: the 32-bit text
 * type (0 title, 1 body, 2 notes, 4 other, 5 centre body, 6 centre title, 7 half body, 8 quarter
 * body).
 */
public class Paragraph2 extends Record {
    private int textType;

    public Paragraph2() {
        super(3999);
    }

    public final int getTextType() {
        return textType;
    }

    public final void setTextType(int value) {
        textType = value;
    }

    @Override
    public int getLength() {
        return 4;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        textType = reader.readInt32();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeInt32(textType);
    }
}
