package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.hashing.HashAlgorithm;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlParentNode;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The agile encryption of an encrypted OOXML package (ECMA-376, EncryptionInfo version 4.4): the
 * XML descriptor names the hash and cipher, the password key encryptor holds the verifier and the
 * encrypted package key, and the package is decrypted in AES-CBC segments of 4096 bytes whose
 * initialisation vectors are hashes of the key data salt and the segment number.
 */
class AgileDecryptor
{
    private static final String PASSWORD_ENCRYPTOR = "http://schemas.microsoft.com/office/2006/keyEncryptor/password";
    private static final byte[] VERIFIER_INPUT_BLOCK = {(byte) 0xfe, (byte) 0xa7, (byte) 0xd2, (byte) 0x76, (byte) 0x3b, (byte) 0x4b, (byte) 0x9e, (byte) 0x79};
    private static final byte[] VERIFIER_VALUE_BLOCK = {(byte) 0xd7, (byte) 0xaa, (byte) 0x0f, (byte) 0x6d, (byte) 0x30, (byte) 0x61, (byte) 0x34, (byte) 0x4e};
    private static final byte[] KEY_VALUE_BLOCK = {(byte) 0x14, (byte) 0x6e, (byte) 0x0b, (byte) 0xe7, (byte) 0xab, (byte) 0xac, (byte) 0xd0, (byte) 0xd6};
    private static final int SEGMENT_LENGTH = 4096;

    private final String hashAlgorithm;
    private final byte[] password;
    private final byte[] keyDataSalt;
    private final int keyDataBlockSize;
    private final int keyDataKeyBits;
    private final String keyDataHash;
    private final byte[] keySalt;
    private final int keyBlockSize;
    private final int keyBits;
    private final int spinCount;
    private final byte[] encryptedVerifierHashInput;
    private final byte[] encryptedVerifierHashValue;
    private final byte[] encryptedKeyValue;

    /** Reads the encryption descriptor; the password is given as its UTF-16 bytes. */
    AgileDecryptor(XmlParentNode encryption, byte[] password)
    {
        this(null, encryption, password);
    }

    /**
     * Reads the encryption descriptor, hashing the password with the named algorithm (SHA1,
     * SHA256, SHA384, SHA512) instead of the one the password key encryptor names when a name is
     * given.
     */
    AgileDecryptor(String hashAlgorithm, XmlParentNode encryption, byte[] password)
    {
        this.password = password.clone();
        XmlNode keyData = encryption.get_Item("keyData");
        XmlNode encryptedKey = findPasswordKey(encryption);
        if (keyData == null || encryptedKey == null)
        {
            throw new InvalidDataException("The encryption descriptor has no key data or no password key encryptor.");
        }
        if (!"AES".equals(attribute(keyData, "cipherAlgorithm")) || !"AES".equals(attribute(encryptedKey, "cipherAlgorithm")))
        {
            throw new NotSupportedException("Only AES agile encryption is supported.");
        }
        keyDataSalt = Convert.fromBase64String(attribute(keyData, "saltValue"));
        keyDataBlockSize = Integer.parseInt(attribute(keyData, "blockSize"));
        keyDataKeyBits = Integer.parseInt(attribute(keyData, "keyBits"));
        keyDataHash = attribute(keyData, "hashAlgorithm");
        keySalt = Convert.fromBase64String(attribute(encryptedKey, "saltValue"));
        keyBlockSize = Integer.parseInt(attribute(encryptedKey, "blockSize"));
        keyBits = Integer.parseInt(attribute(encryptedKey, "keyBits"));
        spinCount = Integer.parseInt(attribute(encryptedKey, "spinCount"));
        this.hashAlgorithm = hashAlgorithm != null ? hashAlgorithm : attribute(encryptedKey, "hashAlgorithm");
        encryptedVerifierHashInput = Convert.fromBase64String(attribute(encryptedKey, "encryptedVerifierHashInput"));
        encryptedVerifierHashValue = Convert.fromBase64String(attribute(encryptedKey, "encryptedVerifierHashValue"));
        encryptedKeyValue = Convert.fromBase64String(attribute(encryptedKey, "encryptedKeyValue"));
    }

    /**
     * Whether the password is right: the verifier input decrypted with the password's key hashes
     * to the decrypted verifier hash.
     */
    boolean verifyPassword()
    {
        byte[] spun = spinPassword();
        byte[] input = cbc(Cipher.DECRYPT_MODE, blockKey(spun, VERIFIER_INPUT_BLOCK), fit(keySalt, keyBlockSize), encryptedVerifierHashInput);
        byte[] value = cbc(Cipher.DECRYPT_MODE, blockKey(spun, VERIFIER_VALUE_BLOCK), fit(keySalt, keyBlockSize), encryptedVerifierHashValue);
        byte[] hash = hash(hashAlgorithm, Arrays.copyOf(input, keySalt.length));
        return Arrays.equals(hash, Arrays.copyOf(value, hash.length));
    }

    /** Decrypts the EncryptedPackage stream: its 8-byte size, then the encrypted segments. */
    MemoryStream decryptStream(MemoryStream encryptedPackage)
    {
        byte[] spun = spinPassword();
        byte[] secretKey = Arrays.copyOf(cbc(Cipher.DECRYPT_MODE, blockKey(spun, KEY_VALUE_BLOCK), fit(keySalt, keyBlockSize), encryptedKeyValue),
                keyDataKeyBits / 8);
        byte[] data = encryptedPackage.toArray();
        long size = (readInt(data, 0) & 0xFFFFFFFFL) | (long) readInt(data, 4) << 32;
        MemoryStream result = new MemoryStream();
        long remaining = size;
        byte[] segmentNumber = new byte[4];
        for (int offset = 8, segment = 0; offset < data.length && remaining > 0; offset += SEGMENT_LENGTH, segment++)
        {
            int length = Math.min(SEGMENT_LENGTH, data.length - offset) / keyDataBlockSize * keyDataBlockSize;
            if (length == 0)
            {
                break;
            }
            writeInt(segmentNumber, 0, segment);
            byte[] iv = fit(hash(keyDataHash, concat(keyDataSalt, segmentNumber)), keyDataBlockSize);
            byte[] plain = cbc(Cipher.DECRYPT_MODE, secretKey, iv, Arrays.copyOfRange(data, offset, offset + length));
            int count = (int) Math.min(remaining, plain.length);
            result.write(plain, 0, count);
            remaining -= count;
        }
        result.setPosition(0);
        return result;
    }

    /** H(salt + password), then spinCount rounds of H(round number + hash). */
    private byte[] spinPassword()
    {
        HashAlgorithm hash = hashOf(hashAlgorithm);
        try
        {
            byte[] value = hash.computeHash(concat(keySalt, password));
            byte[] round = new byte[4];
            for (int i = 0; i < spinCount; i++)
            {
                writeInt(round, 0, i);
                value = hash.computeHash(concat(round, value));
            }
            return value;
        }
        finally
        {
            hash.dispose();
        }
    }

    /** The key for a block: H(spun hash + block key), fitted to the key size. */
    private byte[] blockKey(byte[] spun, byte[] block)
    {
        return fit(hash(hashAlgorithm, concat(spun, block)), keyBits / 8);
    }

    /** The bytes cut to the length, or padded to it with 0x36. */
    private static byte[] fit(byte[] value, int length)
    {
        byte[] result = Arrays.copyOf(value, length);
        for (int i = value.length; i < length; i++)
        {
            result[i] = 0x36;
        }
        return result;
    }

    private static HashAlgorithm hashOf(String name)
    {
        HashAlgorithm hash = HashAlgorithm.create(name);
        if (hash == null)
        {
            throw new NotSupportedException("The hash algorithm " + name + " is not supported.");
        }
        return hash;
    }

    private static byte[] hash(String name, byte[] data)
    {
        HashAlgorithm hash = hashOf(name);
        try
        {
            return hash.computeHash(data);
        }
        finally
        {
            hash.dispose();
        }
    }

    /** AES in CBC mode without padding over whole blocks. */
    private static byte[] cbc(int mode, byte[] key, byte[] iv, byte[] data)
    {
        try
        {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        }
        catch (GeneralSecurityException e)
        {
            throw new InvalidDataException(e.getMessage(), e);
        }
    }

    /** The encryptedKey element of the password key encryptor. */
    private static XmlNode findPasswordKey(XmlParentNode encryption)
    {
        XmlNode keyEncryptors = child(encryption, "keyEncryptors");
        if (keyEncryptors == null)
        {
            return null;
        }
        for (XmlNode keyEncryptor : keyEncryptors)
        {
            if (keyEncryptor.getNodeType() == 1 && "keyEncryptor".equals(keyEncryptor.getLocalName())
                    && PASSWORD_ENCRYPTOR.equals(attribute(keyEncryptor, "uri")))
            {
                return child(keyEncryptor, "encryptedKey");
            }
        }
        return null;
    }

    /** The first child element with the local name, or null. */
    private static XmlNode child(XmlNode parent, String localName)
    {
        for (XmlNode node : parent)
        {
            if (node.getNodeType() == 1 && localName.equals(node.getLocalName()))
            {
                return node;
            }
        }
        return null;
    }

    /** The value of the attribute; a missing attribute makes the descriptor invalid. */
    private static String attribute(XmlNode element, String name)
    {
        XmlAttribute attribute = element.getAttributes().getNamedItem(name);
        if (attribute == null)
        {
            throw new InvalidDataException("The encryption descriptor lacks the attribute " + name + ".");
        }
        return attribute.getValue();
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

    private static void writeInt(byte[] data, int offset, int value)
    {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
        data[offset + 2] = (byte) (value >>> 16);
        data[offset + 3] = (byte) (value >>> 24);
    }
}
