package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Atom of type 1011 in a {@link MasterSlide} list (20 bytes): the persist id of the slide it
 * stands for, flags, the number of text blocks that follow, the slide id and 4 reserved bytes.
 * The offset of the target record and the slide flag are kept in memory only.
 */
public class SlideEntry extends Record {
    private long persistId;
    private int flags;
    private int textCount;
    private long id;
    private long targetOffset;
    private boolean slideFlag;

    /** target may be null; otherwise its offset becomes the target offset. */
    public SlideEntry(RecordGroup target) {
        super(1011);
        if (target != null) {
            targetOffset = target.getOffset();
        }
    }

    public final long getPersistId() {
        return persistId;
    }

    public final void setPersistId(long value) {
        persistId = value;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    public final int getTextCount() {
        return textCount;
    }

    public final void setTextCount(int value) {
        textCount = value;
    }

    /** The slide id (for a master, the master id). */
    public final long getId() {
        return id;
    }

    public final void setId(long value) {
        id = value;
    }

    public final long getTargetOffset() {
        return targetOffset;
    }

    public final void setTargetOffset(long value) {
        targetOffset = value;
    }

    /** True for an entry of a slide, false for one of a master. */
    public final boolean getSlideFlag() {
        return slideFlag;
    }

    public final void setSlideFlag(boolean value) {
        slideFlag = value;
    }

    @Override
    public int getLength() {
        return 20;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        persistId = reader.readUInt32();
        flags = reader.readInt32();
        textCount = reader.readInt32();
        id = reader.readUInt32();
        reader.readInt32();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeUInt32(persistId & 0xFFFFFFFFL);
        writer.writeInt32(flags);
        writer.writeInt32(textCount);
        writer.writeUInt32(id & 0xFFFFFFFFL);
        writer.writeInt32(0);
    }
}
