package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/**
 * Atom of type 1053 (4 bytes): the id of the master that is the slide's layout on its own, when
 * the layout has a master record of its own.
 */
public class PersistReference extends RecordRef {
    public static final int TYPE = 1053;

    public PersistReference() {
        super(TYPE);
    }

    @Override
    public int getLength() {
        return 4;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        setPersistId(reader.readUInt32());
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeUInt32(getPersistId());
    }
}
