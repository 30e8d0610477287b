package com.aspose.slides.internal.crypto;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Derives key bytes from a password by PBKDF2 (RFC 2898) with HMAC-SHA1: each block of 20 bytes
 * is the XOR of the iterated HMACs of the salt and the block's number. The password is taken as
 * raw bytes, so a hash can serve as the password.
 */
public class KeyDerivator {
    private final byte[] password;
    private final byte[] salt;
    private final int iterations;

    public KeyDerivator(byte[] password, byte[] salt, int iterations) {
        if (iterations <= 0) {
            throw new ArgumentOutOfRangeException("iterations");
        }
        this.password = password.clone();
        this.salt = salt.clone();
        this.iterations = iterations;
    }

    /** The first count bytes of the derived key. */
    public byte[] getBytes(int count) {
        if (count <= 0) {
            throw new ArgumentOutOfRangeException("count");
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(password.length == 0 ? new byte[1] : password, "HmacSHA1"));
            byte[] result = new byte[count];
            int offset = 0;
            for (int block = 1; offset < count; block++) {
                mac.update(salt);
                mac.update(new byte[] {(byte) (block >>> 24), (byte) (block >>> 16), (byte) (block >>> 8), (byte) block});
                byte[] u = mac.doFinal();
                byte[] t = u.clone();
                for (int i = 1; i < iterations; i++) {
                    u = mac.doFinal(u);
                    for (int j = 0; j < t.length; j++) {
                        t[j] ^= u[j];
                    }
                }
                int n = Math.min(t.length, count - offset);
                System.arraycopy(t, 0, result, offset, n);
                offset += n;
            }
            return result;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HMAC-SHA1 is not available", e);
        }
    }
}
