package com.aspose.slides.internal.elements;

/** The header of a metafile record: type, flags and size in bytes. */
public class RecordHeader {
    private final int type;
    private final int flags;
    private final long size;

    public RecordHeader(int type, int flags, long size) {
        this.type = type;
        this.flags = flags;
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public int getFlags() {
        return flags;
    }

    public long getSize() {
        return size;
    }
}
