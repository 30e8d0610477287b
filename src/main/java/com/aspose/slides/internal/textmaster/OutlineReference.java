package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/**
 * Atom of type 3998 (0x0F9E): instead of holding its text, an outline refers by a zero-based
 * index to a text atom kept elsewhere.
 */
public class OutlineReference extends Record {
    private int index;

    /** A reference to index 0 belonging to parent (may be null). */
    public OutlineReference(BaseRecord parent) {
        super(3998);
        setParent(parent);
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public int getLength() {
        return 4;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        index = reader.readInt32();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeInt32(index);
    }
}
