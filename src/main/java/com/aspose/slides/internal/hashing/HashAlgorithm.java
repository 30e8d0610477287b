package com.aspose.slides.internal.hashing;


import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A message digest over whole byte arrays (MD5 unless another algorithm is named). */
public class HashAlgorithm {
    private MessageDigest digest;

    public HashAlgorithm() {
        this("MD5");
    }

    public HashAlgorithm(String algorithm) {
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(algorithm, e);
        }
    }

    public final byte[] computeHash(byte[] data) {
        if (digest == null) {
            throw new IllegalStateException("disposed");
        }
        digest.reset();
        return digest.digest(data);
    }

    /** Releases the digest; later hashing fails. */
    public void dispose() {
        digest = null;
    }
}
