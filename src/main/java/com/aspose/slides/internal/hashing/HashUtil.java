package com.aspose.slides.internal.hashing;

/**
 * The content hash of HashHelper, under the name the media collections use.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static long compute(byte[] data) {
        return HashHelper.computeHash(data);
    }
}
