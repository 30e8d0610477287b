package com.aspose.slides.internal.textmaster;

/**
 * An atom of a slide container that names the master its layout comes from, by the persist id of
 * that master.
 */
public abstract class RecordRef extends Record {
    private long persistId;

    protected RecordRef(int type) {
        super(type);
    }

    public final long getPersistId() {
        return persistId;
    }

    /** Only the low 32 bits are kept. */
    public final void setPersistId(long value) {
        persistId = value & 0xFFFFFFFFL;
    }
}
