package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * The anchor of a shape inside its group (type 0xF00F): left, top, right and bottom as 32-bit
 * values in the group's coordinates.
 */
public class ChildAnchor extends AnchorRect {
    public ChildAnchor() {
        super(0xF00F);
    }

    /** For anchor records of another type that share this layout (four 32-bit values). */
    protected ChildAnchor(int type) {
        super(type);
    }

    @Override
    public int getLength() {
        return 16;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        left = reader.readInt32();
        top = reader.readInt32();
        right = reader.readInt32();
        bottom = reader.readInt32();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeInt32(left);
        writer.writeInt32(top);
        writer.writeInt32(right);
        writer.writeInt32(bottom);
    }
}
