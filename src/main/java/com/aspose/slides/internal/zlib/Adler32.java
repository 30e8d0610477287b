/*
 * Computes the Adler-32 running checksum of a byte range, continuing from the checksum passed in.
 * Callers start from 1 and feed successive ranges, and the result is an unsigned 32-bit value held
 * in a long.
 */
package com.aspose.slides.internal.zlib;

final class Adler32 {
    public static long update(long adler, byte[] buffer, int offset, int length) {
        // A null buffer returns the initial value 1 and does not continue the given checksum.
        if (buffer == null) {
            return 1;
        }

        // The low 16 bits hold the byte sum s1 and the high 16 bits hold the sum of sums s2.
        long s1 = adler & 65535;
        long s2 = adler >> 16 & 65535;
        int n;

        while (length > 0) {
            // Chunks of at most 5552 bytes keep s2 from overflowing before the modulo is taken.
            n = 5552 < length ? 5552 : length;
            length -= n;
            while (n >= 16) {
                s1 += buffer[offset++] & 255;
                s2 += s1;
                s1 += buffer[offset++] & 255;
                s2 += s1;
                s1 += buffer[offset++] & 255;
                s2 += s1;
                s1 += buffer[offset++] & 255;
                s2 += s1;

                s1 += buffer[offset++] & 255;
                s2 += s1;
                s1 += buffer[offset++] & 255;
                s2 += s1;
                s1 += buffer[offset++] & 255;
                s2 += s1;
                s1 += buffer[offset++] & 255;
                s2 += s1;

                s1 += buffer[offset++] & 255;
                s2 += s1;
                s1 += buffer[offset++] & 255;
                s2 += s1;
                s1 += buffer[offset++] & 255;
                s2 += s1;
                s1 += buffer[offset++] & 255;
                s2 += s1;

                s1 += buffer[offset++] & 255;
                s2 += s1;
                s1 += buffer[offset++] & 255;
                s2 += s1;
                s1 += buffer[offset++] & 255;
                s2 += s1;
                s1 += buffer[offset++] & 255;
                s2 += s1;
                n -= 16;
            }
            if (n != 0) {
                do {
                    s1 += buffer[offset++] & 255;
                    s2 += s1;
                } while (--n != 0);
            }
            // 65521 is the largest prime below 65536. Example: one byte 0x01 from adler 1 gives s1
            // = 2 and s2 = 2, so the result is 0x00020002.
            s1 %= 65521L;
            s2 %= 65521L;
        }
        return (s2 << 16 | s1) & 4294967295L;
    }
}
