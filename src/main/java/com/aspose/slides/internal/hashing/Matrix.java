package com.aspose.slides.internal.hashing;

import java.util.Arrays;

/**
 * Hash keys for cached geometry: the hash of a block of data, and the test for an absent
 * transform.
 */
public final class Matrix {
    private Matrix() {
    }

    /**
     * The hash of the data: with no algorithm the content hash of the bytes, otherwise the
     * content hash of their digest (fewer collisions for large blocks). Null data hashes to 0.
     */
    public static int hashOf(byte[] data, HashAlgorithm algorithm) {
        if (data == null) {
            return 0;
        }
        return Arrays.hashCode(algorithm == null ? data : algorithm.computeHash(data));
    }

    /** Whether no transform is given. */
    public static boolean isNull(Object transform) {
        return transform == null;
    }
}
