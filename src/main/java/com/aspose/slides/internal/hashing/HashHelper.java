package com.aspose.slides.internal.hashing;

import java.util.zip.CRC32;

/**
 * Content hashes of binary data (images, sounds), used to find data already stored: the CRC-32
 * of the bytes, as an unsigned 32-bit value.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static long computeHash(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, data.length);
        return crc.getValue();
    }
}
