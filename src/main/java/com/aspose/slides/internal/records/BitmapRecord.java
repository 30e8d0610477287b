package com.aspose.slides.internal.records;

/** The data of a texture brush: flags (0x02: a transform is stored), wrap mode and image. */
public class BitmapRecord {
    private final long flags;
    private final long wrapMode;
    private final ImageInfo info;

    public BitmapRecord(long flags, long wrapMode, ImageInfo info) {
        this.flags = flags;
        this.wrapMode = wrapMode;
        this.info = info;
    }

    public final long getFlags() {
        return flags;
    }

    /** The wrap mode: how the image tiles the area (0 tile, 1 flip x, 2 flip y, 3 flip xy, 4 clamp). */
    public final long getSize() {
        return wrapMode;
    }

    public final ImageInfo getInfo() {
        return info;
    }
}
