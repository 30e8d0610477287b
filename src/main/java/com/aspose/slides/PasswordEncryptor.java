/*
 * Transforms byte data with AES-CBC under a key derived from a password, and computes checksums
 * over the start of a stream. The UTF-8 bytes of the password are hashed with the algorithm named
 * by startKeyName and cached. KeyDerivator then stretches that hash with the call's salt and the
 * iteration count into derivedKeySize bytes, which transform uses as the AES key. Salt and
 * initialization vector must both be 16 bytes, the size generateSalt and generateInitVector
 * produce.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.crypto.KeyDerivator;
import com.aspose.slides.internal.hashing.HashAlgorithm;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.ms.System.StringExtensions;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class PasswordEncryptor {
    /**
     * Index positions in this table select the algorithm: indexes 0 to 2 are the checksum types
     * computeChecksum accepts (0 hashed with SHA-256, 1 and 2 with SHA-1). Indexes 3 to 5 are the
     * start key names (3 with SHA-256, 4 and 5 with SHA-1).
     */
    private static final FormatNameTable algorithmNames = new FormatNameTable("urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha256-1k", "SHA1/1K",
            "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha1-1k", "http://www.w3.org/2000/09/xmldsig#sha256", "SHA1",
            "http://www.w3.org/2000/09/xmldsig#sha1");
    private int iterationCount;
    /**
     * Hash of the password under the start key algorithm. It is computed on first use and then
     * reused, so changing startKeyName afterwards does not change later keys.
     */
    private byte[] derivedKey;
    private String startKeyName;
    /**
     * Length in bytes of the AES key taken from the derivator. The default 32 gives AES-256; a
     * length AES does not accept makes transform throw InvalidDataException.
     */
    private int derivedKeySize;
    private byte[] passwordHash;

    public PasswordEncryptor(String password) {
        if (StringExtensions.isNullOrEmpty(password))
            throw new ArgumentException("The argument is null or empty.", "password");

        // Defaults are 1024 derivation iterations, a SHA-1 start key and a 32-byte key.
        this.setIterationCount(1024);
        this.startKeyName = "SHA1";
        this.derivedKeySize = 32;
        this.passwordHash = Encoding.getUTF8().toBytes(password);
    }

    private void deriveKey() {
        HashAlgorithm hashService;
        // Any name outside indexes 3 to 5 throws NotSupportedException, so a checksum name set as
        // the start key is rejected here.
        switch (algorithmNames.getIndex(this.getStartKeyName()))
        {
            case 3:
                hashService = new HashAlgorithm("SHA-256");
                break;
            case 4:
            case 5:
                hashService = new HashAlgorithm("SHA-1");
                break;
            default:
                throw new NotSupportedException(StringExtensions.format("The start key generation name '{0}' is not supported.", this.getStartKeyName()));
        }
        this.derivedKey = hashService.computeHash(this.passwordHash);
        hashService.dispose();
    }

    private byte[] deriveKeyMaterial(byte[] salt) {
        if (derivedKey == null)
            this.deriveKey();
        // Runs on every encrypt or decrypt with that call's salt; only the password hash is
        // cached, not the final key.
        KeyDerivator derivator = new KeyDerivator(this.derivedKey, salt, this.getIterationCount());
        return derivator.getBytes(this.getDerivedKeySize());
    }

    private static int getSampleLength(ImageStream stream, String checksumType) {
        // The stream length is cast to int and the sample is capped at 1024 bytes: a 5000-byte
        // stream gives 1024, and a 300-byte stream gives 300.
        int len = (int) stream.getLength();

        switch (algorithmNames.getIndex(checksumType))
        {
            case 0:
            case 1:
            case 2:
                return len > 1024 ? 1024 : len;
            default:
                    throw new NotSupportedException(StringExtensions.format("Checksum type '{0}' is not supported.", checksumType));
        }
    }

    /**
     * Argument checks for decrypt, which takes a stream. A null argument throws
     * ArgumentNullException, and a salt or vector that is not 16 bytes long throws
     * InvalidDataException.
     */
    private void validateEncryptionArgs(ImageStream stream, byte[] salt, byte[] initVector) {
        if (stream == null)
            throw new ArgumentNullException("stream");
        if (salt == null)
            throw new ArgumentNullException("salt");
        if (initVector == null)
            throw new ArgumentNullException("initVector");

        if (salt.length != 16)
            throw new InvalidDataException(StringExtensions.format("Salt has invalid length ({0} bytes) for encryption algorithm.", salt.length));

        if (initVector.length != 16)
            throw new InvalidDataException(StringExtensions.format("Initialisation vector has invalid length ({0} bytes) for encryption algorithm.", initVector.length));
    }

    /**
     * The same checks for encrypt, which takes a byte array.
     */
    private void validateDecryptionArgs(byte[] data, byte[] salt, byte[] initVector) {
        if (data == null)
            throw new ArgumentNullException("data");
        if (salt == null)
            throw new ArgumentNullException("salt");
        if (initVector == null)
            throw new ArgumentNullException("initVector");

        if (salt.length != 16)
            throw new InvalidDataException(StringExtensions.format("Salt has invalid length ({0} bytes) for decryption algorithm.", salt.length));

        if (initVector.length != 16)
            throw new InvalidDataException(StringExtensions.format("Initialisation vector has invalid length ({0} bytes) for decryption algorithm.", initVector.length));
    }

    public final int getIterationCount() {
        return iterationCount;
    }

    /**
     * Validates the arguments, derives the key from the salt, and runs the data through AES in
     * Cipher.DECRYPT_MODE. The result is returned in a MemoryStream rewound to position 0 so
     * callers read it from the start.
     */
    public final ImageStream encrypt(byte[] data, byte[] salt, byte[] initVector) {
        this.validateDecryptionArgs(data, salt, initVector);
        byte[] utilizedKey = this.deriveKeyMaterial(salt);

        // AES in CBC mode with ISO 10126 padding, the block size 128 bits and the key as long as
        // the derived key material.
        MemoryStream decryptedStream = new MemoryStream();
        byte[] decryptedBytes = transform(Cipher.DECRYPT_MODE, utilizedKey, initVector, data);
        decryptedStream.write(decryptedBytes, 0, decryptedBytes.length);

        decryptedStream.seek(0L, 0);
        return decryptedStream;
    }

    public final void setIterationCount(int value) {
        if (value <= 0)
            throw new ArgumentOutOfRangeException("value", "The value of iteration count must be a positive number.");

        iterationCount = value;
    }

    public final void setStartKeyName(String value) {
        if (value == null)
            throw new ArgumentNullException("value");
        // Null and the empty string are rejected with different exceptions. Any other name is
        // accepted here and is checked only when a key is first derived.
        if (StringExtensions.areEqual(value, StringExtensions.EMPTY))
            throw new ArgumentOutOfRangeException("value");

        startKeyName = value;
    }

    public final byte[] computeChecksum(ImageStream stream, String checksumType)
    {
        if (stream == null)
            throw new ArgumentNullException("stream");
        if (checksumType == null)
            throw new ArgumentNullException("checksumType");
        if (StringExtensions.areEqual(checksumType, StringExtensions.EMPTY))
            throw new ArgumentException("The argument is empty.", "checksumType");

        // The sample is read from the stream's current position, and the stream is then rewound to
        // 0 wherever it started. The hash covers only the sample bytes.
        int sampleLength = getSampleLength(stream, checksumType);
        byte[] sample = new byte[sampleLength];
        stream.read(sample, 0, sampleLength);
        stream.seek(0L, 0);

        byte[] data;

        switch (algorithmNames.getIndex(checksumType))
        {
            case 0:
                HashAlgorithm sha256 = new HashAlgorithm("SHA-256");
                try
                {
                    data = sha256.computeHash(sample);
                }
                finally
                {
                    if (sha256 != null)
                        sha256.dispose();
                }
                break;
            case 1:
            case 2:
                HashAlgorithm sha1 = new HashAlgorithm("SHA-1");
                try
                {
                    data = sha1.computeHash(sample);
                }
                finally
                {
                    sha1.dispose();
                }
                break;
            default:
                throw new NotSupportedException(StringExtensions.format("Checksum type '{0}' is not supported.", checksumType));
        }

        return data;
    }

    public final byte[] decrypt(ImageStream stream, byte[] salt, byte[] initVector)
    {
        // Reading stops once read returns 0 or less. The collected bytes then go through AES in
        // Cipher.ENCRYPT_MODE and are returned as an array.
        this.validateEncryptionArgs(stream, salt, initVector);
        byte[] utilizedKey = this.deriveKeyMaterial(salt);

        // The whole stream is read in 4096-byte chunks and transformed at once.
        MemoryStream sourceStream = new MemoryStream();
        byte[] encryptedBytes = new byte[4096];
        int len = 0;
        while ((len = stream.read(encryptedBytes, 0, encryptedBytes.length)) > 0)
        {
            sourceStream.write(encryptedBytes, 0, len);
        }

        return transform(Cipher.ENCRYPT_MODE, utilizedKey, initVector, sourceStream.toArray());
    }

    /**
     * Runs data through AES in CBC mode with ISO 10126 padding (mode is Cipher.ENCRYPT_MODE or
     * DECRYPT_MODE); the key size is the key's length in bits.
     */
    private static byte[] transform(int mode, byte[] key, byte[] initVector, byte[] data)
    {
        try
        {
            Cipher aes = Cipher.getInstance("AES/CBC/ISO10126Padding");
            aes.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(initVector));
            return aes.doFinal(data);
        }
        catch (GeneralSecurityException e)
        {
            // Any JCA failure, such as an unsupported key length or bad padding on decryption, is
            // rethrown as InvalidDataException with the cause attached.
            throw new InvalidDataException(e.getMessage(), e);
        }
    }

    public final String getStartKeyName() {
        return startKeyName;
    }

    public final int getDerivedKeySize() {
        return derivedKeySize;
    }

    public final void setDerivedKeySize(int value) {
        if (value <= 0)
            throw new ArgumentOutOfRangeException("value", "The value of derived key size must be a positive number.");

        derivedKeySize = value;
    }

    public final int getDerivedKeyLength() {
        // derivedKey is set only when a key is first derived. After an encrypt or decrypt this is
        // the start key hash length, for example 20 for SHA-1 or 32 for SHA-256.
        return derivedKey.length;
    }

    public final byte[] generateSalt() {
        byte[] salt = new byte[16];

        // 16 random bytes, the length the validators require.
        new SecureRandom().nextBytes(salt);

        return salt;
    }

    public final byte[] generateInitVector() {
        byte[] initVector = new byte[16];

        new SecureRandom().nextBytes(initVector);

        return initVector;
    }
}
