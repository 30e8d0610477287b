package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * An atom holding one 32-bit value: type 4035 inside a {@link Node2}, or another type given to the
 * constructor (e.g. 2021, the id seed of a {@link Timeline}).
 */
public class Leaf extends Record {
    private int value;

    public Leaf() {
        super(4035);
    }

    public Leaf(int type) {
        super(type);
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    public int getLength() {
        return 4;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        value = reader.readInt32();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeInt32(value);
    }
}
