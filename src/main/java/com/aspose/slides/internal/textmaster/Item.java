package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Atom of type 1034 at the head of a {@link Collection}: the 4-byte seed from which the ids of new
 * embedded objects are taken.
 */
public class Item extends Record {
    private int seed;

    public Item() {
        super(1034);
    }

    public final int getSeed() {
        return seed;
    }

    public final void setSeed(int value) {
        seed = value;
    }

    /** Returns the next free id and advances the seed. */
    public final int nextId() {
        return ++seed;
    }

    @Override
    public int getLength() {
        return 4;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        seed = reader.readInt32();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeInt32(seed);
    }
}
