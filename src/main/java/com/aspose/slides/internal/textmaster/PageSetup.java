/*
 * Maps the 40-byte head atom of the document record to fields and back. readData and writeData
 * must keep the same order: three width/height pairs of 32-bit numbers for slide size, notes size
 * and zoom, then the two unsigned 32-bit master persist ids, two 16-bit words and four boolean
 * bytes. A newly built atom has empty sizes, a 1:1 zoom and first slide number 1 until readData
 * replaces them.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Atom of type 1001 at the head of the document record (40 bytes): slide and notes sizes in
 * master units (8 per point), the zoom as a ratio, the persist ids of the notes and handout
 * masters, the first slide number, the slide size type and four boolean bytes.
 */
public class PageSetup extends Record {
    private FrameSize slideSize = new FrameSize();
    private FrameSize notesSize = new FrameSize();
    private FrameSize zoom = new FrameSize(1, 1);
    /**
     * Kept in a long, so the unsigned 32-bit id returned by readUInt32 needs no sign handling.
     */
    private long notesMasterId;
    private long handoutMasterId;
    private int firstSlideNumber = 1;
    private int slideSizeType;
    private boolean saveWithFonts;
    private boolean omitTitlePlace;
    private boolean rightToLeft;
    private boolean showComments;

    public PageSetup() {
        super(1001, (byte) 1);
    }

    public final FrameSize getSlideSize() {
        return slideSize;
    }

    public final void setSlideSize(FrameSize value) {
        slideSize = value;
    }

    public final FrameSize getNotesSize() {
        return notesSize;
    }

    public final void setNotesSize(FrameSize value) {
        notesSize = value;
    }

    /** Numerator as width, denominator as height. */
    public final FrameSize getZoom() {
        return zoom;
    }

    public final void setZoom(FrameSize value) {
        zoom = value;
    }

    public final long getNotesMasterId() {
        return notesMasterId;
    }

    public final void setNotesMasterId(long value) {
        notesMasterId = value;
    }

    public final long getHandoutMasterId() {
        return handoutMasterId;
    }

    public final void setHandoutMasterId(long value) {
        handoutMasterId = value;
    }

    public final int getFirstSlideNumber() {
        return firstSlideNumber;
    }

    public final void setFirstSlideNumber(int value) {
        firstSlideNumber = value;
    }

    public final int getSlideSizeType() {
        return slideSizeType;
    }

    public final void setSlideSizeType(int value) {
        slideSizeType = value;
    }

    public final boolean getSaveWithFonts() {
        return saveWithFonts;
    }

    public final void setSaveWithFonts(boolean value) {
        saveWithFonts = value;
    }

    public final boolean getOmitTitlePlace() {
        return omitTitlePlace;
    }

    public final void setOmitTitlePlace(boolean value) {
        omitTitlePlace = value;
    }

    public final boolean getRightToLeft() {
        return rightToLeft;
    }

    public final void setRightToLeft(boolean value) {
        rightToLeft = value;
    }

    public final boolean getShowComments() {
        return showComments;
    }

    public final void setShowComments(boolean value) {
        showComments = value;
    }

    @Override
    public int getLength() {
        // Six four-byte numbers (24), plus two four-byte ids (32), plus two two-byte words (36),
        // plus four bytes gives 40.
        return 40;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        // Each pair is read width first, then height, into a new FrameSize that replaces the old
        // one, so a FrameSize taken from a getter before reading no longer reflects the record.
        slideSize = new FrameSize(reader.readInt32(), reader.readInt32());
        notesSize = new FrameSize(reader.readInt32(), reader.readInt32());
        zoom = new FrameSize(reader.readInt32(), reader.readInt32());
        notesMasterId = reader.readUInt32();
        handoutMasterId = reader.readUInt32();
        firstSlideNumber = reader.readUInt16();
        slideSizeType = reader.readUInt16();
        // Any nonzero byte reads as true; writeData writes back 1 or 0.
        saveWithFonts = reader.readByte() != 0;
        omitTitlePlace = reader.readByte() != 0;
        rightToLeft = reader.readByte() != 0;
        showComments = reader.readByte() != 0;
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeInt32(slideSize.getWidth());
        writer.writeInt32(slideSize.getHeight());
        writer.writeInt32(notesSize.getWidth());
        writer.writeInt32(notesSize.getHeight());
        writer.writeInt32(zoom.getWidth());
        writer.writeInt32(zoom.getHeight());
        // Masking passes only the low 32 bits, e.g. a setter value of -1 is written as 0xFFFFFFFF.
        writer.writeUInt32(notesMasterId & 0xFFFFFFFFL);
        writer.writeUInt32(handoutMasterId & 0xFFFFFFFFL);
        // readData reads this word with readUInt16, so only values in 0..65535 can come back as
        // they were set.
        writer.writeUInt16(firstSlideNumber);
        writer.writeUInt16(slideSizeType);
        writer.writeByte(saveWithFonts ? 1 : 0);
        writer.writeByte(omitTitlePlace ? 1 : 0);
        writer.writeByte(rightToLeft ? 1 : 0);
        writer.writeByte(showComments ? 1 : 0);
    }
}
