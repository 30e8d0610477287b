package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Atom of type 1007 heading a slide container (24 bytes): layout geometry, eight placeholder
 * types, the ids of the master and the notes, the flags and two unused bytes.
 */
public class StyleRecord extends Style {
    private int geometry;
    private final byte[] placeholderTypes = new byte[8];
    private int masterId;
    private int notesId;

    public StyleRecord() {
        super(1007);
        setMasterObjects(true);
        setMasterScheme(true);
        setMasterBackground(true);
    }

    public final int getGeometry() {
        return geometry;
    }

    public final void setGeometry(int value) {
        geometry = value;
    }

    public final byte getPlaceholderType(int index) {
        return placeholderTypes[index];
    }

    public final void setPlaceholderType(int index, byte value) {
        placeholderTypes[index] = value;
    }

    /** The live array of the eight placeholder types. */
    public final byte[] getPlaceholderTypes() {
        return placeholderTypes;
    }

    public final int getMasterId() {
        return masterId;
    }

    public final void setMasterId(int value) {
        masterId = value;
    }

    public final int getNotesId() {
        return notesId;
    }

    public final void setNotesId(int value) {
        notesId = value;
    }

    @Override
    public int getLength() {
        return 24;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        geometry = reader.readInt32();
        for (int i = 0; i < placeholderTypes.length; i++) {
            placeholderTypes[i] = reader.readByte();
        }
        masterId = reader.readInt32();
        notesId = reader.readInt32();
        setFlags(reader.readUInt16());
        reader.readUInt16();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeInt32(geometry);
        writer.write(placeholderTypes);
        writer.writeInt32(masterId);
        writer.writeInt32(notesId);
        writer.writeUInt16(getFlags());
        writer.writeUInt16(0);
    }

    /** The notes id, unsigned: the frame that follows this slide. */
    @Override
    public long getOffset() {
        return notesId & 0xFFFFFFFFL;
    }
}
