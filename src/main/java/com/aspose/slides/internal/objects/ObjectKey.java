/*
 * Wraps a byte array as a key compared by content: the constructor copies the bytes and stores
 * their hash, and getBytes returns a fresh copy, so outside changes to either array don't affect
 * the key.
 */
package com.aspose.slides.internal.objects;

import java.util.Arrays;

/** A cache key made of bytes (e.g. a glyph name), compared by content. */
public final class ObjectKey {
    private final byte[] bytes;
    private final int hash;

    private ObjectKey(byte[] bytes) {
        this.bytes = bytes.clone();
        this.hash = Arrays.hashCode(this.bytes);
    }

    public static ObjectKey fromBytes(byte[] bytes) {
        // A null array becomes an empty one, so null and new byte[0] give equal keys.
        return new ObjectKey(bytes == null ? new byte[0] : bytes);
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ObjectKey && Arrays.equals(bytes, ((ObjectKey) obj).bytes);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
