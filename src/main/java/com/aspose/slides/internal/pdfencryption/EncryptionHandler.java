/*
 * Builds the standard-handler encryption dictionary for one document. The constructor reads the
 * password and permission settings, then derives the /O entry from both passwords, the file key
 * from the user password, /O, permissions and document ID, and /U from that key, in this order
 * because each step needs the one before. writeTo emits these values as the /Encrypt object, and
 * getOrCreate hands out cached per-object encryptors built from the file key. The getters return
 * copies of the byte arrays.
 */
package com.aspose.slides.internal.pdfencryption;

import com.aspose.slides.internal.outlines.OutlineNode;
import com.aspose.slides.internal.pdfwriter.PdfElement;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.internal.structure.EncryptionSettings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The /Encrypt dictionary of the standard security handler, revision 3 with a 128-bit RC4 key,
 * and the per-object encryptors derived from it.
 */
public class EncryptionHandler extends PdfElement {
    /**
     * Fixed 32 bytes that fill every password out to 32 in pad and form the start of the /U input.
     */
    private static final byte[] PADDING = {
        (byte) 0x28, (byte) 0xBF, (byte) 0x4E, (byte) 0x5E, (byte) 0x4E, (byte) 0x75, (byte) 0x8A, (byte) 0x41,
        (byte) 0x64, (byte) 0x00, (byte) 0x4E, (byte) 0x56, (byte) 0xFF, (byte) 0xFA, (byte) 0x01, (byte) 0x08,
        (byte) 0x2E, (byte) 0x2E, (byte) 0x00, (byte) 0xB6, (byte) 0xD0, (byte) 0x68, (byte) 0x3E, (byte) 0x80,
        (byte) 0x2F, (byte) 0x0C, (byte) 0xA9, (byte) 0xFE, (byte) 0x64, (byte) 0x53, (byte) 0x69, (byte) 0x7A
    };
    private static final int KEY_LENGTH = 16;

    private final byte[] ownerEntry;
    private final byte[] userEntry;
    private final byte[] fileKey;
    private final int permissions;
    /**
     * Encryptors cached under a key that packs object number and generation, so repeated requests
     * for one object get the same instance.
     */
    private final Map<Long, OutlineNode> nodes = new HashMap<Long, OutlineNode>();

    public EncryptionHandler(WriterContext context, byte[] documentId) {
        super(context);
        EncryptionSettings s = context.getSettings().getSecurity();
        String user = s == null || s.getUserPassword() == null ? "" : s.getUserPassword();
        // A missing or empty owner password falls back to the user password; with no settings both
        // are empty and permissions are -4.
        String owner = s == null || s.getOwnerPassword() == null || s.getOwnerPassword().isEmpty() ? user : s.getOwnerPassword();
        permissions = s == null ? -4 : s.getPermissions();
        ownerEntry = computeOwnerEntry(owner, user);
        fileKey = computeFileKey(user, ownerEntry, permissions, documentId);
        userEntry = computeUserEntry(fileKey, documentId);
    }

    /** The encryptor of one object, made once per object number and generation. */
    public final OutlineNode getOrCreate(int objectId, int generation) {
        // Object number in the high bits, the generation's low 16 bits below it: object 5,
        // generation 0 gives 0x50000.
        long k = ((long) objectId << 16) | (generation & 0xFFFF);
        OutlineNode node = nodes.get(k);
        if (node == null) {
            node = new OutlineNode(fileKey, objectId, generation);
            nodes.put(k, node);
        }
        return node;
    }

    public final byte[] getFileKey() {
        return fileKey.clone();
    }

    public final byte[] getOwnerEntry() {
        return ownerEntry.clone();
    }

    public final byte[] getUserEntry() {
        return userEntry.clone();
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        // Clears any encryptor set on the writer before this object is written; it is not set back
        // here.
        writer.setEncryptor(null);
        writer.beginObject(this);
        writer.beginDict();
        writer.writeNamedRaw("/Filter", "/Standard");
        writer.writeNamedInt("/V", 2);
        writer.writeNamedInt("/R", 3);
        // Key length in bits: 16 bytes gives 128.
        writer.writeNamedInt("/Length", KEY_LENGTH * 8);
        writer.writeNamedRaw("/O", "<" + toHex(ownerEntry) + ">");
        writer.writeNamedRaw("/U", "<" + toHex(userEntry) + ">");
        writer.writeNamedInt("/P", permissions);
        writer.endDict();
        writer.endObject();
    }

    static byte[] pad(String password) {
        byte[] pw = password.getBytes(StandardCharsets.ISO_8859_1);
        byte[] out = new byte[32];
        int n = Math.min(32, pw.length);
        System.arraycopy(pw, 0, out, 0, n);
        // Passwords longer than 32 bytes are cut; shorter ones take the first 32-n padding bytes,
        // so an empty password yields the padding alone. Characters outside ISO-8859-1 encode as
        // '?'.
        System.arraycopy(PADDING, 0, out, n, 32 - n);
        return out;
    }

    private static byte[] md5Rounds(byte[] hash) {
        // Fifty passes, each hashing only the first 16 bytes of the previous result, so the input
        // must hold at least 16 bytes.
        for (int i = 0; i < 50; i++) {
            byte[] part = new byte[KEY_LENGTH];
            System.arraycopy(hash, 0, part, 0, KEY_LENGTH);
            hash = OutlineNode.md5(part);
        }
        byte[] key = new byte[KEY_LENGTH];
        System.arraycopy(hash, 0, key, 0, KEY_LENGTH);
        return key;
    }

    private static byte[] rc4Rounds(byte[] key, byte[] data) {
        byte[] out = OutlineNode.rc4(key, data);
        // After the pass with the plain key, passes 1 to 19 XOR each key byte with the pass
        // number, twenty passes in all.
        for (int i = 1; i <= 19; i++) {
            byte[] k = new byte[key.length];
            for (int j = 0; j < key.length; j++) {
                k[j] = (byte) (key[j] ^ i);
            }
            out = OutlineNode.rc4(k, out);
        }
        return out;
    }

    /** Algorithm 3: the /O entry. */
    static byte[] computeOwnerEntry(String owner, String user) {
        byte[] key = md5Rounds(OutlineNode.md5(pad(owner)));
        return rc4Rounds(key, pad(user));
    }

    /** Algorithm 2: the file key. */
    static byte[] computeFileKey(String user, byte[] ownerEntry, int permissions, byte[] documentId) {
        // A null document ID counts as empty, making the input 68 bytes.
        byte[] id = documentId == null ? new byte[0] : documentId;
        byte[] input = new byte[32 + 32 + 4 + id.length];
        System.arraycopy(pad(user), 0, input, 0, 32);
        System.arraycopy(ownerEntry, 0, input, 32, 32);
        // Permissions go in low byte first: -4, which is 0xFFFFFFFC, gives FC FF FF FF.
        input[64] = (byte) permissions;
        input[65] = (byte) (permissions >> 8);
        input[66] = (byte) (permissions >> 16);
        input[67] = (byte) (permissions >> 24);
        System.arraycopy(id, 0, input, 68, id.length);
        return md5Rounds(OutlineNode.md5(input));
    }

    /** Algorithm 5: the /U entry, 16 bytes of result padded to 32. */
    static byte[] computeUserEntry(byte[] fileKey, byte[] documentId) {
        byte[] id = documentId == null ? new byte[0] : documentId;
        byte[] input = new byte[32 + id.length];
        System.arraycopy(PADDING, 0, input, 0, 32);
        System.arraycopy(id, 0, input, 32, id.length);
        byte[] enc = rc4Rounds(fileKey, OutlineNode.md5(input));
        byte[] out = new byte[32];
        // Only the first 16 bytes of the result are kept; bytes 16 to 31 stay zero.
        System.arraycopy(enc, 0, out, 0, 16);
        return out;
    }

    private static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking the high nibble keeps negative bytes in 0..15; forDigit gives lowercase,
            // upper-cased below, so 0xAB becomes 'AB'.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString().toUpperCase();
    }
}
