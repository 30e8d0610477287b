package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.storage.CompoundDocument;
import com.aspose.slides.internal.storage.CompoundStorage;
import com.aspose.slides.internal.storage.StorageStream;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The password protection of a binary presentation (PowerPoint 97-2003). An encrypted
 * presentation names, in its current user edit atom, the persist object of its encryption
 * session (a CryptSession10Container, record type 0x2F14), whose RC4 CryptoAPI encryption info
 * gives the salt and the encrypted verifier a password is checked against; every other persist
 * object is RC4-encrypted with the key of its persist id. A write-protected presentation is one
 * encrypted with the default password, which keeps its password to modify in plain text (a
 * string atom of instance 3 in the document container).
 */
public final class PptProtection
{
    /** The password a write-protected, not password-protected presentation is encrypted with (as PresentationInfo checks it). */
    public static final String DEFAULT_PASSWORD = "/01Alex Sample/01";

    private static final String DOCUMENT_STREAM = "PowerPoint Document";
    private static final String CURRENT_USER_STREAM = "Current User";
    private static final int DOCUMENT = 1000;
    private static final int CSTRING = 0x0FBA;
    private static final int USER_EDIT_ATOM = 0x0FF5;
    private static final int PERSIST_DIRECTORY_ATOM = 0x1772;
    private static final int CRYPT_SESSION = 0x2F14;
    /** The instance of the string atom holding the password to modify. */
    private static final int MODIFY_PASSWORD_INSTANCE = 3;

    private PptProtection()
    {
    }

    /** True when the presentation is encrypted and the password opens it. */
    public static boolean checkPassword(CompoundDocument document, String password)
    {
        Session session = Session.read(document);
        return session != null && session.verify(password);
    }

    /** True when the presentation is encrypted with the default password, as write protection does. */
    public static boolean isWriteProtected(CompoundDocument document)
    {
        Session session = Session.read(document);
        return session != null && session.verify(DEFAULT_PASSWORD);
    }

    /** True when the presentation is encrypted (its current user edit names an encryption session). */
    public static boolean isEncrypted(CompoundDocument document)
    {
        return Session.read(document) != null;
    }

    /**
     * True when the password is the password to modify of a write-protected presentation: the
     * document container, decrypted with the default password, holds it as its string atom of
     * instance 3.
     */
    public static boolean checkWriteProtection(CompoundDocument document, String password)
    {
        Session session = Session.read(document);
        if (session == null || !session.verify(DEFAULT_PASSWORD))
        {
            return false;
        }
        byte[] container = session.readPersistObject(session.documentId, DEFAULT_PASSWORD);
        if (container == null || uint16(container, 2) != DOCUMENT)
        {
            return false;
        }
        long end = Math.min(container.length, 8 + uint32(container, 4));
        int pos = 8;
        while (pos + 8 <= end)
        {
            int instance = uint16(container, pos) >>> 4;
            int type = uint16(container, pos + 2);
            long length = uint32(container, pos + 4);
            if (pos + 8 + length > end)
            {
                break;
            }
            if (type == CSTRING && instance == MODIFY_PASSWORD_INSTANCE)
            {
                String modifyPassword = new String(container, pos + 8, (int) length, StandardCharsets.UTF_16LE);
                return modifyPassword.equals(password);
            }
            pos += 8 + (int) length;
        }
        return false;
    }

    /**
     * The persist objects of the document stream (the persist directories of the user edits from
     * the current one back, a newer edit's offsets first) and the encryption info of the current
     * edit's encryption session.
     */
    private static final class Session
    {
        private final byte[] stream;
        private final Map<Long, Long> offsets = new HashMap<Long, Long>();
        private long documentId = -1;
        private byte[] salt;
        private byte[] encryptedVerifier;
        private byte[] encryptedVerifierHash;
        private int keyBits;

        private Session(byte[] stream)
        {
            this.stream = stream;
        }

        /** The session of an encrypted presentation; null for one not encrypted (or no presentation). */
        static Session read(CompoundDocument document)
        {
            CompoundStorage root = document.getRootStorage();
            StorageStream documentStream = root.getStream(DOCUMENT_STREAM);
            StorageStream currentUser = root.getStream(CURRENT_USER_STREAM);
            if (documentStream == null || currentUser == null || currentUser.getBytes().length < 20)
            {
                return null;
            }
            Session session = new Session(documentStream.getBytes());
            // the current user atom: header, size, header token, then the offset of the current edit
            long editOffset = uint32(currentUser.getBytes(), 16);
            long sessionId = 0;
            Set<Long> visited = new HashSet<Long>();
            while (session.isRecordAt(editOffset, USER_EDIT_ATOM) && visited.add(editOffset))
            {
                int edit = (int) editOffset + 8;
                long length = uint32(session.stream, (int) editOffset + 4);
                if (visited.size() == 1)
                {
                    session.documentId = uint32(session.stream, edit + 16);
                    // encryptSessionPersistIdRef, present when the atom is 0x20 bytes long
                    sessionId = length >= 32 ? uint32(session.stream, edit + 28) : 0;
                }
                long directory = uint32(session.stream, edit + 12);
                if (session.isRecordAt(directory, PERSIST_DIRECTORY_ATOM))
                {
                    session.readDirectory((int) directory);
                }
                long previous = uint32(session.stream, edit + 8);
                if (previous == 0)
                {
                    break;
                }
                editOffset = previous;
            }
            Long sessionOffset = sessionId == 0 ? null : session.offsets.get(sessionId);
            if (sessionOffset == null || !session.isRecordAt(sessionOffset, CRYPT_SESSION))
            {
                return null;
            }
            session.readEncryptionInfo((int) (long) sessionOffset + 8);
            return session;
        }

        /** Persist directory entries: a word with the first id (20 bits) and count (12 bits), then the offsets. */
        private void readDirectory(int offset)
        {
            int end = offset + 8 + (int) uint32(stream, offset + 4);
            int pos = offset + 8;
            while (pos + 4 <= end)
            {
                long word = uint32(stream, pos);
                long firstId = word & 0xFFFFF;
                int count = (int) (word >>> 20);
                pos += 4;
                for (int i = 0; i < count && pos + 4 <= end; i++, pos += 4)
                {
                    if (!offsets.containsKey(firstId + i))
                    {
                        offsets.put(firstId + i, uint32(stream, pos));
                    }
                }
            }
        }

        /**
         * The RC4 CryptoAPI encryption info: version, flags, header size, the header (flags, extra
         * size, algorithm, hash algorithm, key size in bits, ...), then the verifier: salt size,
         * salt, encrypted verifier (16 bytes), verifier hash size, encrypted verifier hash.
         */
        private void readEncryptionInfo(int info)
        {
            long headerSize = uint32(stream, info + 8);
            int header = info + 12;
            keyBits = (int) uint32(stream, header + 16);
            if (keyBits == 0)
            {
                keyBits = 40;
            }
            int verifier = header + (int) headerSize;
            int saltSize = (int) uint32(stream, verifier);
            salt = Arrays.copyOfRange(stream, verifier + 4, verifier + 4 + saltSize);
            int at = verifier + 4 + saltSize;
            encryptedVerifier = Arrays.copyOfRange(stream, at, at + 16);
            int hashSize = (int) uint32(stream, at + 16);
            encryptedVerifierHash = Arrays.copyOfRange(stream, at + 20, at + 20 + hashSize);
        }

        /** Whether the password's key of block 0 decrypts the verifier to the value whose SHA-1 is stored. */
        boolean verify(String password)
        {
            if (password == null)
            {
                return false;
            }
            Cipher cipher = rc4(password, 0);
            byte[] verifier = cipher.update(encryptedVerifier);
            byte[] hash = cipher.update(encryptedVerifierHash);
            return Arrays.equals(sha1(verifier), hash);
        }

        /** The record of the persist object, decrypted with the key of its persist id; null when missing. */
        byte[] readPersistObject(long persistId, String password)
        {
            Long offset = offsets.get(persistId);
            if (offset == null || offset + 8 > stream.length)
            {
                return null;
            }
            Cipher cipher = rc4(password, persistId);
            int start = (int) (long) offset;
            byte[] header = cipher.update(Arrays.copyOfRange(stream, start, start + 8));
            long length = uint32(header, 4);
            if (start + 8 + length > stream.length)
            {
                return null;
            }
            byte[] body = cipher.update(Arrays.copyOfRange(stream, start + 8, start + 8 + (int) length));
            byte[] record = Arrays.copyOf(header, 8 + body.length);
            System.arraycopy(body, 0, record, 8, body.length);
            return record;
        }

        /**
         * RC4 with the key of the password and block: SHA-1 of the salt and the password (UTF-16LE),
         * then SHA-1 of that and the block number; its first key-size bytes, a 40-bit key padded
         * with zeros to 128 bits.
         */
        private Cipher rc4(String password, long block)
        {
            byte[] hash = sha1(concat(salt, password.getBytes(StandardCharsets.UTF_16LE)));
            byte[] blockBytes = { (byte) block, (byte) (block >>> 8), (byte) (block >>> 16), (byte) (block >>> 24) };
            hash = sha1(concat(hash, blockBytes));
            byte[] key = Arrays.copyOf(hash, keyBits / 8);
            if (keyBits == 40)
            {
                key = Arrays.copyOf(key, 16);
            }
            try
            {
                Cipher cipher = Cipher.getInstance("RC4");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "RC4"));
                return cipher;
            }
            catch (GeneralSecurityException e)
            {
                throw new IllegalStateException("RC4 is not available", e);
            }
        }

        private boolean isRecordAt(long offset, int type)
        {
            return offset >= 0 && offset + 8 <= stream.length && uint16(stream, (int) offset + 2) == type
                && offset + 8 + uint32(stream, (int) offset + 4) <= stream.length;
        }
    }

    private static byte[] sha1(byte[] data)
    {
        try
        {
            return MessageDigest.getInstance("SHA-1").digest(data);
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException("SHA-1 is not available", e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b)
    {
        byte[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    private static int uint16(byte[] data, int offset)
    {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
    }

    private static long uint32(byte[] data, int offset)
    {
        return (data[offset] & 0xFFL) | (data[offset + 1] & 0xFFL) << 8 | (data[offset + 2] & 0xFFL) << 16
                | (data[offset + 3] & 0xFFL) << 24;
    }
}
