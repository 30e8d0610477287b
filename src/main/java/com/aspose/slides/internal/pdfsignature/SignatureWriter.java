/*
 * Reads the whole stream into an array and finds both placeholders, /Contents first and then the
 * zeroed /ByteRange. Both must be present or it throws. It writes the ranges into the array before
 * signing, so the signed bytes hold the final /ByteRange. It then writes the ranges and the
 * signature back into the stream.
 */
package com.aspose.slides.internal.pdfsignature;

import com.aspose.slides.internal.io.ImageStream;

import java.nio.charset.StandardCharsets;

/**
 * Signs a finished PDF in place: the /ByteRange placeholder is replaced by the ranges around the
 * /Contents placeholder, those bytes are signed, and the hex signature is written into /Contents.
 */
public final class SignatureWriter {
    /** Spaces written after the /ByteRange placeholder so the real ranges fit in place. */
    public static final String BYTE_RANGE_PADDING = "                                        ";

    private SignatureWriter() {
    }

    public static void sign(ImageStream output, String contentsPlaceholder, SignatureSettings.Certificate certificate,
                            int signatureType) {
        if (certificate == null) {
            throw new IllegalArgumentException("No certificate to sign with");
        }
        // Reads from position 0; a read that returns nothing stops the loop and leaves the rest of
        // the array zero.
        int length = (int) output.getLength();
        byte[] file = new byte[length];
        output.setPosition(0);
        int read = 0;
        while (read < length) {
            int n = output.read(file, read, length - read);
            if (n <= 0) {
                break;
            }
            read += n;
        }
        int contentsStart = indexOf(file, ("<" + contentsPlaceholder + ">").getBytes(StandardCharsets.ISO_8859_1), 0);
        if (contentsStart < 0) {
            throw new IllegalStateException("The signature placeholder is missing");
        }
        // Points just past '>', counting both angle brackets; e.g. a 16-character placeholder at
        // 1000 ends at 1018.
        int contentsEnd = contentsStart + contentsPlaceholder.length() + 2;
        int rangeStart = indexOf(file, "/ByteRange [0 0 0 0]".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (rangeStart < 0) {
            throw new IllegalStateException("The byte range placeholder is missing");
        }
        // Moves to the '[' so the new ranges overwrite the zeroed array and the padding written
        // after it.
        rangeStart += "/ByteRange ".length();
        int room = "[0 0 0 0]".length() + BYTE_RANGE_PADDING.length();
        // Example: a 2000-byte file with /Contents at 1000 to 1018 gives "[0 1000 1018 982]",
        // which is then padded with spaces.
        String ranges = "[0 " + contentsStart + " " + contentsEnd + " " + (length - contentsEnd) + "]";
        StringBuilder padded = new StringBuilder(ranges);
        while (padded.length() < room) {
            padded.append(' ');
        }
        byte[] rangeBytes = padded.toString().getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(rangeBytes, 0, file, rangeStart, rangeBytes.length);

        // Everything except the /Contents token, brackets included, is signed.
        byte[] signed = new byte[contentsStart + (length - contentsEnd)];
        System.arraycopy(file, 0, signed, 0, contentsStart);
        System.arraycopy(file, contentsEnd, signed, contentsStart, length - contentsEnd);
        byte[] signature = certificate.sign(signed, signatureType);
        // Each byte needs two hex digits, so 16 reserved digits hold at most 8 bytes.
        if (signature.length * 2 > contentsPlaceholder.length()) {
            throw new IllegalStateException("The signature does not fit in the reserved space");
        }
        StringBuilder hex = new StringBuilder(contentsPlaceholder.length());
        for (byte b : signature) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        // Pads with '0' so the hex is exactly as long as the placeholder.
        while (hex.length() < contentsPlaceholder.length()) {
            hex.append('0');
        }
        byte[] hexBytes = hex.toString().toUpperCase().getBytes(StandardCharsets.ISO_8859_1);

        output.setPosition(rangeStart);
        output.write(rangeBytes, 0, rangeBytes.length);
        // Starts after '<' so the brackets stay in place.
        output.setPosition(contentsStart + 1);
        output.write(hexBytes, 0, hexBytes.length);
        // Leaves the position at the end, as it was after reading.
        output.setPosition(length);
    }

    /**
     * Plain search for the first match at or after from; -1 when there is none.
     */
    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i + pattern.length <= data.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
