package com.aspose.slides.internal.textmaster;

/**
 * A {@link SlideEntry} under the name the slide readers and writers use: the persist atom that
 * stands for one slide in a slide list, read from a flat list of records or built in memory.
 */
public class Frame extends SlideEntry {
    /** target may be null; otherwise its offset becomes the target offset. */
    public Frame(RecordGroup target) {
        super(target);
    }

    /** The persist id, which indexes the table of record offsets. */
    public final int getIndex() {
        return (int) getPersistId();
    }

    /** Makes the entry stand for the record under the given persist id. */
    public final void setContext(long persistId) {
        setPersistId(persistId & 0xFFFFFFFFL);
    }

    /** Sets the offset of the record the entry stands for. */
    public final void setOffset(long value) {
        setTargetOffset(value);
    }
}
