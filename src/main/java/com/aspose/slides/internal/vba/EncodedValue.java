package com.aspose.slides.internal.vba;

import com.aspose.slides.ms.System.Guid;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * A CMG, DPB or GC value of the PROJECT stream: the data obscured with the project key (the
 * byte sum of the project id "{...}") and a random seed, each byte chained to the two before it,
 * and written as upper-case hex. The data is preceded by its 32-bit length and by 0 to 3
 * ignored bytes that the seed decides.
 */
class EncodedValue {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String projectId;
    private final long length;
    private final byte[] data;
    private final int seed;

    EncodedValue(Guid projectId, long length, byte[] data) {
        this(projectId.toString("B").toUpperCase(), length, data, RANDOM.nextInt(256));
    }

    EncodedValue(String projectId, long length, byte[] data, int seed) {
        this.projectId = projectId;
        this.length = length;
        this.data = data.clone();
        this.seed = seed & 0xff;
    }

    static int projectKey(String projectId) {
        int key = 0;
        for (byte b : projectId.getBytes(StandardCharsets.US_ASCII)) {
            key += b & 0xff;
        }
        return key & 0xff;
    }

    @Override
    public String toString() {
        int projKey = projectKey(projectId);
        int versionEnc = seed ^ 2;
        int projKeyEnc = seed ^ projKey;
        StringBuilder out = new StringBuilder();
        appendHex(out, seed);
        appendHex(out, versionEnc);
        appendHex(out, projKeyEnc);
        int unencrypted1 = projKey;
        int encrypted1 = projKeyEnc;
        int encrypted2 = versionEnc;
        int ignoredLength = (seed & 6) / 2;
        byte[] plain = new byte[ignoredLength + 4 + data.length];
        for (int i = 0; i < ignoredLength; i++) {
            plain[i] = 7;
        }
        for (int i = 0; i < 4; i++) {
            plain[ignoredLength + i] = (byte) (length >> (8 * i));
        }
        System.arraycopy(data, 0, plain, ignoredLength + 4, data.length);
        for (byte b : plain) {
            int value = b & 0xff;
            int enc = value ^ ((encrypted2 + unencrypted1) & 0xff);
            appendHex(out, enc);
            encrypted2 = encrypted1;
            encrypted1 = enc;
            unencrypted1 = value;
        }
        return out.toString();
    }

    private static void appendHex(StringBuilder out, int value) {
        out.append(Character.toUpperCase(Character.forDigit((value >> 4) & 0xf, 16)))
                .append(Character.toUpperCase(Character.forDigit(value & 0xf, 16)));
    }
}
