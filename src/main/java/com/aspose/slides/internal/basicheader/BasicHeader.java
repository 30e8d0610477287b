package com.aspose.slides.internal.basicheader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The 18-byte header every Windows metafile (WMF) starts with, after the optional placeable
 * header: type (1 memory, 2 disk), header size in 16-bit words (9), version (0x0100 or 0x0300),
 * file size in words, object count, largest record in words and member count (0). The accessors
 * carry the names the metafile code reads them by: left is the type, top the version, width the
 * file size, right the header size, height the largest record, depth the object count, flags the
 * member count.
 */
public class BasicHeader {
    public static final int SIZE = 18;
    private final int type;
    private final int headerSize;
    private final int version;
    private final long fileSize;
    private final int objectCount;
    private final long maxRecord;
    private final int memberCount;

    public BasicHeader(int type, int headerSize, int version, long fileSize, int objectCount, long maxRecord,
                       int memberCount) {
        this.type = type;
        this.headerSize = headerSize;
        this.version = version;
        this.fileSize = fileSize;
        this.objectCount = objectCount;
        this.maxRecord = maxRecord;
        this.memberCount = memberCount;
    }

    /** Reads the header at offset; throws IllegalArgumentException when it is not a WMF header. */
    public static BasicHeader read(byte[] data, int offset) {
        if (data.length - offset < SIZE) {
            throw new IllegalArgumentException("The metafile header is truncated.");
        }
        ByteBuffer b = ByteBuffer.wrap(data, offset, SIZE).order(ByteOrder.LITTLE_ENDIAN);
        int type = b.getShort() & 0xFFFF;
        int headerSize = b.getShort() & 0xFFFF;
        int version = b.getShort() & 0xFFFF;
        long size = b.getInt() & 0xFFFFFFFFL;
        int objects = b.getShort() & 0xFFFF;
        long maxRecord = b.getInt() & 0xFFFFFFFFL;
        int members = b.getShort() & 0xFFFF;
        if ((type != 1 && type != 2) || headerSize != 9) {
            throw new IllegalArgumentException("Not a Windows metafile header.");
        }
        return new BasicHeader(type, headerSize, version, size, objects, maxRecord, members);
    }

    /** The metafile type: 1 in memory, 2 on disk. */
    public int getLeft() {
        return type;
    }

    /** The WMF version. */
    public int getTop() {
        return version;
    }

    /** The file size in 16-bit words. */
    public long getWidth() {
        return fileSize;
    }

    /** The header size in 16-bit words. */
    public int getRight() {
        return headerSize;
    }

    /** The size of the largest record in 16-bit words. */
    public long getHeight() {
        return maxRecord;
    }

    /** The number of graphics objects the metafile defines. */
    public int getDepth() {
        return objectCount;
    }

    /** The member count (always 0 in valid files). */
    public int getFlags() {
        return memberCount;
    }
}
