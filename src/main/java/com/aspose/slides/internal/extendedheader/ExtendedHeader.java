package com.aspose.slides.internal.extendedheader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The header record of an enhanced metafile (EMF): record size, bounds in device units, frame in
 * 0.01 mm, the " EMF" signature, version, file size, record and handle counts, and the reference
 * device size in pixels and millimetres.
 */
public class ExtendedHeader {
    public static final int SIGNATURE = 0x464D4520;
    private int headerSize;
    private final int[] bounds = new int[4];
    private final int[] frame = new int[4];
    private int version;
    private long fileSize;
    private long recordCount;
    private int handleCount;
    private int deviceWidth;
    private int deviceHeight;
    private int millimetersWidth;
    private int millimetersHeight;

    /** Reads the header at the start of data; throws IllegalArgumentException for other data. */
    public static ExtendedHeader read(byte[] data) {
        if (data.length < 88) {
            throw new IllegalArgumentException("The metafile header is truncated.");
        }
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (b.getInt(0) != 1 || b.getInt(40) != SIGNATURE) {
            throw new IllegalArgumentException("Not an enhanced metafile header.");
        }
        ExtendedHeader h = new ExtendedHeader();
        h.headerSize = b.getInt(4);
        for (int i = 0; i < 4; i++) {
            h.bounds[i] = b.getInt(8 + 4 * i);
            h.frame[i] = b.getInt(24 + 4 * i);
        }
        h.version = b.getInt(44);
        h.fileSize = b.getInt(48) & 0xFFFFFFFFL;
        h.recordCount = b.getInt(52) & 0xFFFFFFFFL;
        h.handleCount = b.getShort(56) & 0xFFFF;
        h.deviceWidth = b.getInt(72);
        h.deviceHeight = b.getInt(76);
        h.millimetersWidth = b.getInt(80);
        h.millimetersHeight = b.getInt(84);
        return h;
    }

    /** The size of the header record in bytes. */
    public int getHeaderSize() {
        return headerSize;
    }

    /** Bounds in device units: left, top, right, bottom (inclusive). */
    public int[] getBounds() {
        return bounds.clone();
    }

    /** Frame in 0.01 mm: left, top, right, bottom (inclusive). */
    public int[] getFrame() {
        return frame.clone();
    }

    public int getVersion() {
        return version;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getRecordCount() {
        return recordCount;
    }

    public int getHandleCount() {
        return handleCount;
    }

    public int getDeviceWidth() {
        return deviceWidth;
    }

    public int getDeviceHeight() {
        return deviceHeight;
    }

    public int getMillimetersWidth() {
        return millimetersWidth;
    }

    public int getMillimetersHeight() {
        return millimetersHeight;
    }
}
