package com.aspose.slides.internal.textmaster;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Atom of type 2032: the eight colours of a colour scheme (background, text, shadow, title text,
 * fill, accent, accent and hyperlink, accent and followed hyperlink), each a raw 32-bit record
 * colour (see {@link ColorValue}). A slide's own scheme has instance 1.
 */
public class HeaderRecord extends Record {
    private final List<Long> colors = new List<Long>();

    public HeaderRecord() {
        super(2032);
        getHeader().setInstance((short) 1);
        for (int i = 0; i < ColorValue.SCHEME_COUNT; i++) {
            colors.addItem(0L);
        }
    }

    /** The live list of the eight raw colours. */
    public final List<Long> getColors() {
        return colors;
    }

    public final ColorValue getColor(int index) {
        return new ColorValue(colors.get_Item(index));
    }

    public final void setColor(int index, ColorValue value) {
        colors.set_Item(index, value == null ? 0L : value.getRawValue());
    }

    /** Takes the colours and the instance of another scheme. */
    public final void copyFrom(HeaderRecord other) {
        for (int i = 0; i < ColorValue.SCHEME_COUNT; i++) {
            colors.set_Item(i, other.colors.get_Item(i));
        }
        getHeader().setInstance(other.getHeader().getInstance());
    }

    @Override
    public int getLength() {
        return ColorValue.SCHEME_COUNT * 4;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        for (int i = 0; i < ColorValue.SCHEME_COUNT; i++) {
            colors.set_Item(i, reader.readUInt32());
        }
    }

    @Override
    public void writeData(ImageWriter writer) {
        for (int i = 0; i < ColorValue.SCHEME_COUNT; i++) {
            writer.writeUInt32(colors.get_Item(i) & 0xFFFFFFFFL);
        }
    }
}
