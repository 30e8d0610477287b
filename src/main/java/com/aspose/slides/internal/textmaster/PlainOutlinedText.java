package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/** Atom of type 4000 (0x0FA0): the text of an outline as UTF-16LE code units. */
public class PlainOutlinedText extends Record {
    private String text = "";

    /** An empty atom belonging to parent (may be null). */
    public PlainOutlinedText(BaseRecord parent) {
        super(4000);
        setParent(parent);
    }

    public final String getText() {
        return text;
    }

    @Override
    public int getLength() {
        return text.length() * 2;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        int count = getHeader().getLength() / 2;
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) reader.readUInt16();
        }
        text = new String(chars);
    }

    @Override
    public void writeData(ImageWriter writer) {
        for (int i = 0; i < text.length(); i++) {
            writer.writeUInt16(text.charAt(i));
        }
    }
}
