package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.hashing.HashAlgorithm;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.IDisposable;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The standard encryption of an encrypted OOXML package (ECMA-376, CryptoAPI with AES): the
 * EncryptionInfo stream holds a binary header and verifier, the key is derived from the password
 * by 50000 rounds of SHA-1, and the package is AES-encrypted in ECB mode after its 8-byte size.
 * Reads an existing EncryptionInfo to check a password and decrypt, or makes a new one to encrypt.
 */
class StandardDecryptor implements IDisposable
{
    private static final int SPIN_COUNT = 50000;
    private static final int FLAGS = 0x24; // fCryptoAPI | fAES
    private static final int ALG_HASH_SHA1 = 0x8004;
    private static final int PROVIDER_AES = 0x18;
    private static final String CSP_NAME = "Microsoft Enhanced RSA and AES Cryptographic Provider";

    private final int keyBits;
    private final byte[] salt;
    private final byte[] encryptedVerifier;
    private final byte[] encryptedVerifierHash;
    private final int verifierHashSize;
    private byte[] key;

    /** Reads the EncryptionInfo stream of an encrypted package and derives the password's key. */
    StandardDecryptor(byte[] encryptionInfo, String password)
    {
        try
        {
            int headerSize = readInt(encryptionInfo, 8);
            int header = 12;
            int algId = readInt(encryptionInfo, header + 8);
            keyBits = readInt(encryptionInfo, header + 16);
            if (algId != 0x660E && algId != 0x660F && algId != 0x6610)
            {
                throw new NotSupportedException("Only AES standard encryption is supported.");
            }
            int verifier = header + headerSize;
            int saltSize = readInt(encryptionInfo, verifier);
            salt = Arrays.copyOfRange(encryptionInfo, verifier + 4, verifier + 4 + saltSize);
            int at = verifier + 4 + saltSize;
            encryptedVerifier = Arrays.copyOfRange(encryptionInfo, at, at + 16);
            verifierHashSize = readInt(encryptionInfo, at + 16);
            encryptedVerifierHash = Arrays.copyOfRange(encryptionInfo, at + 20, encryptionInfo.length);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new InvalidDataException("The encryption info is truncated.", e);
        }
        key = deriveKey(password, salt, keyBits);
    }

    /** Makes new encryption with a random salt and verifier for the password and key size. */
    StandardDecryptor(String password, int keyBits)
    {
        this.keyBits = keyBits;
        SecureRandom random = new SecureRandom();
        salt = new byte[16];
        random.nextBytes(salt);
        key = deriveKey(password, salt, keyBits);
        byte[] verifier = new byte[16];
        random.nextBytes(verifier);
        encryptedVerifier = aes(Cipher.ENCRYPT_MODE, key, verifier);
        byte[] verifierHash = Arrays.copyOf(sha1(verifier), 32);
        verifierHashSize = 20;
        encryptedVerifierHash = aes(Cipher.ENCRYPT_MODE, key, verifierHash);
    }

    /** Whether the password's key decrypts the verifier to the value whose hash is stored. */
    boolean verifyPassword()
    {
        byte[] verifier = aes(Cipher.DECRYPT_MODE, key, encryptedVerifier);
        byte[] hash = aes(Cipher.DECRYPT_MODE, key, encryptedVerifierHash);
        return Arrays.equals(sha1(verifier), Arrays.copyOf(hash, verifierHashSize));
    }

    /** Decrypts the EncryptedPackage stream: its 8-byte size, then the encrypted blocks. */
    MemoryStream decryptStream(MemoryStream encryptedPackage)
    {
        byte[] data = encryptedPackage.toArray();
        long size = readLong(data, 0);
        int blocks = (data.length - 8) / 16 * 16;
        byte[] plain = aes(Cipher.DECRYPT_MODE, key, Arrays.copyOfRange(data, 8, 8 + blocks));
        int length = (int) Math.min(size, plain.length);
        MemoryStream result = new MemoryStream();
        result.write(plain, 0, length);
        result.setPosition(0);
        return result;
    }

    /** Encrypts the package into an EncryptedPackage stream: its size, then the blocks. */
    MemoryStream encryptStream(ImageStream packageStream)
    {
        MemoryStream source = new MemoryStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = packageStream.read(buffer, 0, buffer.length)) > 0)
        {
            source.write(buffer, 0, read);
        }
        byte[] data = source.toArray();
        // The last block is padded with zeros; the size in front tells where the data ends.
        byte[] padded = Arrays.copyOf(data, (data.length + 15) / 16 * 16);
        byte[] encrypted = aes(Cipher.ENCRYPT_MODE, key, padded);
        MemoryStream result = new MemoryStream();
        byte[] size = new byte[8];
        writeInt(size, 0, data.length);
        result.write(size, 0, 8);
        result.write(encrypted, 0, encrypted.length);
        result.setPosition(0);
        return result;
    }

    /** The EncryptionInfo stream of this encryption: version 3.2, the header and the verifier. */
    MemoryStream getEncryptionInfo()
    {
        byte[] csp = Encoding.getUnicode().getBytes(CSP_NAME + "\0");
        int headerSize = 32 + csp.length;
        byte[] info = new byte[12 + headerSize + 4 + salt.length + 16 + 4 + encryptedVerifierHash.length];
        info[0] = 3;
        info[2] = 2;
        writeInt(info, 4, FLAGS);
        writeInt(info, 8, headerSize);
        int header = 12;
        writeInt(info, header, FLAGS);
        writeInt(info, header + 8, keyBits == 256 ? 0x6610 : keyBits == 192 ? 0x660F : 0x660E);
        writeInt(info, header + 12, ALG_HASH_SHA1);
        writeInt(info, header + 16, keyBits);
        writeInt(info, header + 20, PROVIDER_AES);
        System.arraycopy(csp, 0, info, header + 32, csp.length);
        int at = header + headerSize;
        writeInt(info, at, salt.length);
        System.arraycopy(salt, 0, info, at + 4, salt.length);
        at += 4 + salt.length;
        System.arraycopy(encryptedVerifier, 0, info, at, 16);
        writeInt(info, at + 16, verifierHashSize);
        System.arraycopy(encryptedVerifierHash, 0, info, at + 20, encryptedVerifierHash.length);
        return new MemoryStream(info);
    }

    /** Forgets the key. */
    @Override
    public void dispose()
    {
        if (key != null)
        {
            Arrays.fill(key, (byte) 0);
            key = null;
        }
    }

    /**
     * The key of the password (ECMA-376 standard encryption): SHA-1 of salt and password, 50000
     * rounds of SHA-1 over the round number and the hash, the hash of that and block 0, then the
     * first bytes of SHA-1 over the hash XORed into 64 bytes of 0x36 and of 0x5C.
     */
    private static byte[] deriveKey(String password, byte[] salt, int keyBits)
    {
        HashAlgorithm sha1 = new HashAlgorithm("SHA-1");
        try
        {
            byte[] hash = sha1.computeHash(concat(salt, Encoding.getUnicode().getBytes(password)));
            byte[] round = new byte[4];
            for (int i = 0; i < SPIN_COUNT; i++)
            {
                writeInt(round, 0, i);
                hash = sha1.computeHash(concat(round, hash));
            }
            hash = sha1.computeHash(concat(hash, new byte[4]));
            byte[] inner = new byte[64];
            byte[] outer = new byte[64];
            Arrays.fill(inner, (byte) 0x36);
            Arrays.fill(outer, (byte) 0x5C);
            for (int i = 0; i < hash.length; i++)
            {
                inner[i] ^= hash[i];
                outer[i] ^= hash[i];
            }
            byte[] derived = concat(sha1.computeHash(inner), sha1.computeHash(outer));
            return Arrays.copyOf(derived, keyBits / 8);
        }
        finally
        {
            sha1.dispose();
        }
    }

    private static byte[] sha1(byte[] data)
    {
        HashAlgorithm sha1 = new HashAlgorithm("SHA-1");
        try
        {
            return sha1.computeHash(data);
        }
        finally
        {
            sha1.dispose();
        }
    }

    /** AES in ECB mode without padding over whole blocks. */
    private static byte[] aes(int mode, byte[] key, byte[] data)
    {
        try
        {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        }
        catch (GeneralSecurityException e)
        {
            throw new InvalidDataException(e.getMessage(), e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b)
    {
        byte[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    private static int readInt(byte[] data, int offset)
    {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
                | (data[offset + 3] & 0xFF) << 24;
    }

    private static long readLong(byte[] data, int offset)
    {
        return (readInt(data, offset) & 0xFFFFFFFFL) | (long) readInt(data, offset + 4) << 32;
    }

    private static void writeInt(byte[] data, int offset, int value)
    {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
        data[offset + 2] = (byte) (value >>> 16);
        data[offset + 3] = (byte) (value >>> 24);
    }
}
