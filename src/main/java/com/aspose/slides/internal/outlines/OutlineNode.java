package com.aspose.slides.internal.outlines;

import com.aspose.slides.internal.security.Encryptor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The RC4 encryptor of one indirect object under the standard security handler: its key is the
 * MD5 of the file key, the low three bytes of the object number and the low two bytes of the
 * generation, cut to the file key length plus 5 (at most 16) bytes.
 */
public class OutlineNode implements Encryptor {
    private final byte[] key;
    private final int objectId;
    private final int generation;

    public OutlineNode(byte[] fileKey, int objectId, int generation) {
        this.objectId = objectId;
        this.generation = generation;
        byte[] material = new byte[fileKey.length + 5];
        System.arraycopy(fileKey, 0, material, 0, fileKey.length);
        material[fileKey.length] = (byte) objectId;
        material[fileKey.length + 1] = (byte) (objectId >> 8);
        material[fileKey.length + 2] = (byte) (objectId >> 16);
        material[fileKey.length + 3] = (byte) generation;
        material[fileKey.length + 4] = (byte) (generation >> 8);
        byte[] hash = md5(material);
        int n = Math.min(fileKey.length + 5, 16);
        key = new byte[n];
        System.arraycopy(hash, 0, key, 0, n);
    }

    public final int getObjectId() {
        return objectId;
    }

    public final int getGeneration() {
        return generation;
    }

    /** RC4 is symmetric, so this also decrypts. */
    @Override
    public byte[] encrypt(byte[] data) {
        return rc4(key, data);
    }

    public static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 is not available", e);
        }
    }

    public static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xFF)) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 0xFF]);
        }
        return out;
    }
}
