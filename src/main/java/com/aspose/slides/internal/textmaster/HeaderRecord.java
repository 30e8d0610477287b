package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.imaging.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Atom of type 2032: the eight colours of a colour scheme (background, text, shadow, title text,
 * fill, accent, accent and hyperlink, accent and followed hyperlink), 4 bytes each. A slide's own
 * scheme has instance 1.
 */
public class HeaderRecord extends Record {
    private final ColorValue[] colors = new ColorValue[ColorValue.SCHEME_COUNT];

    public HeaderRecord() {
        super(2032);
        getHeader().setInstance((short) 1);
        for (int i = 0; i < colors.length; i++) {
            colors[i] = new ColorValue(0);
        }
    }

    public final ColorValue getColor(int index) {
        return colors[index];
    }

    public final void setColor(int index, ColorValue value) {
        colors[index] = value == null ? new ColorValue(0) : value;
    }

    @Override
    public int getLength() {
        return colors.length * 4;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        for (int i = 0; i < colors.length; i++) {
            colors[i] = new ColorValue(reader.readUInt32());
        }
    }

    @Override
    public void writeData(ImageWriter writer) {
        for (int i = 0; i < colors.length; i++) {
            writer.writeUInt32(colors[i].getRawValue());
        }
    }
}
