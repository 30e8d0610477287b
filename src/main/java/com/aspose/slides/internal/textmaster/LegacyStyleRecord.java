package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Atom of type 1009 heading a notes container (8 bytes): the id of the slide the notes belong to,
 * the flags and two unused bytes.
 */
public class LegacyStyleRecord extends Style {
    private int slideId;

    public LegacyStyleRecord() {
        super(1009);
        setMasterObjects(true);
        setMasterScheme(true);
        setMasterBackground(true);
    }

    public final int getSlideId() {
        return slideId;
    }

    public final void setSlideId(int value) {
        slideId = value;
    }

    @Override
    public int getLength() {
        return 8;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        slideId = reader.readInt32();
        setFlags(reader.readUInt16());
        reader.readUInt16();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeInt32(slideId);
        writer.writeUInt16(getFlags());
        writer.writeUInt16(0);
    }

    /** The slide id, unsigned: the slide these notes belong to. */
    @Override
    public long getOffset() {
        return slideId & 0xFFFFFFFFL;
    }
}
