package com.aspose.slides.internal.gzip;

import java.util.zip.CRC32;

/** The running CRC-32 of the bytes passed through a GZIP stream, and their count. */
public class Checksum {
    private final CRC32 crc = new CRC32();
    private long totalBytesRead;

    public void update(byte[] buffer, int offset, int count) {
        crc.update(buffer, offset, count);
        totalBytesRead += count;
    }

    /** The CRC-32 value as a signed int (its 32 bits). */
    public int getValue() {
        return (int) crc.getValue();
    }

    public long getTotalBytesRead() {
        return totalBytesRead;
    }
}
