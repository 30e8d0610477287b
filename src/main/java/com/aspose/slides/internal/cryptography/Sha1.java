/*
 * Holds one SHA-1 MessageDigest that each computeHash call resets and reuses, so one instance can
 * hash successive inputs one at a time. After dispose, every hash call throws
 * IllegalStateException.
 */
package com.aspose.slides.internal.cryptography;

import com.aspose.slides.ms.System.IDisposable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-1 digests (20 bytes). */
public final class Sha1 implements IDisposable {
    private MessageDigest digest;

    private Sha1() {
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-1 is not available", e);
        }
    }

    public static Sha1 create() {
        return new Sha1();
    }

    /** The digest of the whole array. */
    public byte[] computeHash(byte[] data) {
        return computeHash(data, 0, data.length);
    }

    public byte[] computeHash(byte[] data, int offset, int count) {
        if (digest == null) {
            throw new IllegalStateException("The hash object is disposed.");
        }
        // Resetting first discards any input left from a call that threw partway, so each result
        // covers only the given slice.
        digest.reset();
        digest.update(data, offset, count);
        return digest.digest();
    }

    public void dispose() {
        digest = null;
    }
}
