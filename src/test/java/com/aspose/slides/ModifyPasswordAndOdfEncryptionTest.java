/*
 * Tests protection against editing and ODF package encryption. Each expected value is rebuilt with
 * the JDK's SHA-1, HMAC-SHA1 and AES and compared with what the library produces or accepts.
 * sequence makes repeatable test bytes, concat joins arrays, and pbkdf2 derives the AES key the
 * way the ODF test expects the library to.
 */
package com.aspose.slides;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.odf.ModifyVerifierElement;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** Rules of file protection: the password to modify a PPTX, the password encryption of an ODF package. */
public class ModifyPasswordAndOdfEncryptionTest {
    /**
     * Byte i is start + 7i, wrapped to a byte, so different starts give distinct but repeatable
     * salts, IVs and payloads.
     */
    private static byte[] sequence(int length, int start) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (start + i * 7);
        }
        return bytes;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /** PBKDF2 with HMAC-SHA1 over raw key bytes (the JDK factory takes characters only). */
    private static byte[] pbkdf2(byte[] key, byte[] salt, int iterations, int length) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        byte[] out = new byte[0];
        // Each block is the HMAC of the salt followed by the block number as 4 big-endian bytes,
        // chained iterations times with every result XORed into the total. For 32 bytes that takes
        // two 20-byte SHA-1 blocks, and the second is cut to 12 bytes.
        for (int block = 1; out.length < length; block++) {
            byte[] u = mac.doFinal(concat(salt, new byte[] { 0, 0, 0, (byte) block }));
            byte[] t = u.clone();
            for (int i = 1; i < iterations; i++) {
                u = mac.doFinal(u);
                for (int j = 0; j < t.length; j++) {
                    t[j] ^= u[j];
                }
            }
            out = concat(out, t);
        }
        return Arrays.copyOf(out, length);
    }

    @Test
    public void modifyPasswordHashIsSaltedUtf16WithTheHashBeforeTheLittleEndianRoundNumber() throws Exception {
        byte[] salt = sequence(16, 3);
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        // The first round hashes the salt followed by the UTF-16LE password bytes; each of the
        // 1000 further rounds hashes the previous hash followed by the round number as 4
        // little-endian bytes.
        byte[] hash = sha1.digest(concat(salt, "secret".getBytes(StandardCharsets.UTF_16LE)));
        for (int i = 0; i < 1000; i++) {
            hash = sha1.digest(concat(hash, new byte[] { (byte) i, (byte) (i >> 8), (byte) (i >> 16), (byte) (i >> 24) }));
        }
        ModifyVerifierElement data = new ModifyVerifierElement();
        data.setCryptAlgorithmClass(1);
        data.setCryptAlgorithmType(1);
        data.setCryptAlgorithmSid(4L);
        data.setSpinCount(1000);
        // Salt and hash go into the verifier element as Base64, together with a spin count that
        // must match the 1000 rounds above.
        data.setSaltData(Base64.getEncoder().encodeToString(salt));
        data.setHashData(Base64.getEncoder().encodeToString(hash));
        assertTrue(ModifyPasswordHasher.verifyPassword("secret", data));
        // A change of case must fail, since the hash covers the exact UTF-16 code units.
        assertFalse(ModifyPasswordHasher.verifyPassword("Secret", data));
    }

    @Test
    public void aCreatedModifyPasswordMatchesOnlyItself() {
        ModifyPasswordHasher hasher = new ModifyPasswordHasher();
        // The hasher is checked against its own stored password, with no verifier element; only
        // the exact text matches, and an empty string must not.
        hasher.createPassword("p@ss");
        assertTrue(hasher.matchesPassword("p@ss"));
        assertFalse(hasher.matchesPassword("p@sS"));
        assertFalse(hasher.matchesPassword(""));
    }

    @Test
    public void odfPackageEntriesUseAes256WithAPbkdf2KeyFromTheSha1OfThePassword() throws Exception {
        byte[] salt = sequence(16, 11);
        byte[] iv = sequence(16, 29);
        byte[] plain = sequence(100, 0);
        PasswordEncryptor encryptor = new PasswordEncryptor("geheim");
        // decrypt() writes through the encrypting transform, encrypt() reads through the decrypting one.
        byte[] sealed = encryptor.decrypt(new MemoryStream(plain), salt, iv);

        // The expected key is PBKDF2 over the 20-byte SHA-1 of the UTF-8 password, with 1024
        // rounds and 32 bytes of output, which makes the cipher AES-256.
        byte[] key = pbkdf2(MessageDigest.getInstance("SHA-1").digest("geheim".getBytes(StandardCharsets.UTF_8)), salt, 1024, 32);
        // NoPadding leaves the padding in place, so the sealed length can be checked: 100 bytes
        // grow to 112, the next multiple of the 16-byte block.
        Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] opened = aes.doFinal(sealed);
        assertEquals(112, opened.length);
        assertArrayEquals(plain, Arrays.copyOf(opened, 100));

        ImageStream back = encryptor.encrypt(sealed, salt, iv);
        // The buffer is twice the payload, so a return of 100 shows the padding was stripped on
        // the way back.
        byte[] read = new byte[200];
        assertEquals(100, back.read(read, 0, read.length));
        assertArrayEquals(plain, Arrays.copyOf(read, 100));
    }

    @Test
    public void sha1OneKChecksumHashesTheFirst1024BytesAndRewinds() throws Exception {
        byte[] data = sequence(5000, 1);
        MemoryStream stream = new MemoryStream(data);
        byte[] checksum = new PasswordEncryptor("x").computeChecksum(stream, "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha1-1k");
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOf(data, 1024)), checksum);
        // Position 0 afterwards shows the stream was rewound once the 1024 bytes were hashed, so
        // the caller can read it again from the start.
        assertEquals(0L, stream.getPosition());
    }
}
