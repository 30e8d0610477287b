package com.aspose.slides.internal.hashing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ElementBase;

/**
 * The MD5 hash of a block of data, used to recognise identical data (such as the same image
 * written twice): equal data gives equal hashes, and the hash can be used as a 128-bit key.
 */
public final class HashCalculator {
    private final byte[] hash;

    private HashCalculator(byte[] hash) {
        this.hash = hash;
    }

    public static HashCalculator compute(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        HashAlgorithm md5 = new HashAlgorithm();
        try {
            return new HashCalculator(md5.computeHash(data));
        } finally {
            md5.dispose();
        }
    }

    /** The hash as a 128-bit key. */
    public ElementBase getElement() {
        return new ElementBase(hash.clone());
    }
}
