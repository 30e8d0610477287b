package com.aspose.slides.internal.cache;

import java.util.Arrays;

/**
 * A cache key made from the content of a byte array: keys of equal bytes are equal. The bytes
 * are copied, so later changes to the array do not move the key.
 */
public final class CacheKey {
    private final byte[] data;
    private final int hash;

    private CacheKey(byte[] data) {
        this.data = data.clone();
        this.hash = Arrays.hashCode(this.data);
    }

    public static CacheKey wrap(byte[] data) {
        if (data == null) {
            throw new IllegalArgumentException("data");
        }
        return new CacheKey(data);
    }

    /** The key of the bytes' content (same as {@link #wrap}). */
    public static CacheKey fromBytes(byte[] data) {
        return wrap(data);
    }

    public int getLength() {
        return data.length;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CacheKey && ((CacheKey) obj).hash == hash && Arrays.equals(((CacheKey) obj).data, data);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
