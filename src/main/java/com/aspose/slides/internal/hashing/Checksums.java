package com.aspose.slides.internal.hashing;

import java.util.zip.CRC32;

/** Checksums of whole byte arrays. */
public final class Checksums {
    private Checksums() {
    }

    /** The CRC-32 (as in ZIP) of the bytes, as a signed int holding its 32 bits. */
    public static int crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, data.length);
        return (int) crc.getValue();
    }
}
