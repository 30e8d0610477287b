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

    /**
     * The digest of the named algorithm ("MD2", "MD5", "SHA1", "SHA256", "SHA384" or "SHA512",
     * with or without the hyphen of the standard names), or null when the name is none of them or
     * the platform lacks it.
     */
    public static HashAlgorithm create(String name) {
        String standard;
        switch (name.toUpperCase(java.util.Locale.ROOT).replace("-", "")) {
            case "MD2":
                standard = "MD2";
                break;
            case "MD5":
                standard = "MD5";
                break;
            case "SHA":
            case "SHA1":
                standard = "SHA-1";
                break;
            case "SHA256":
                standard = "SHA-256";
                break;
            case "SHA384":
                standard = "SHA-384";
                break;
            case "SHA512":
                standard = "SHA-512";
                break;
            default:
                return null;
        }
        try {
            return new HashAlgorithm(standard);
        } catch (IllegalArgumentException e) {
            return null;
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
