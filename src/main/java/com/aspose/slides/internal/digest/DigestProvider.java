package com.aspose.slides.internal.digest;


import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** An MD5 digest, used for the PDF file identifier and encryption keys. */
public class DigestProvider {
    private MessageDigest digest;

    private DigestProvider(MessageDigest digest) {
        this.digest = digest;
    }

    public static DigestProvider getInstance() {
        try {
            return new DigestProvider(MessageDigest.getInstance("MD5"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 is not available", e);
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
