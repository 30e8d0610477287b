/*
 * Compresses and decompresses VBA project streams chunk by chunk. decompress walks the chunk
 * headers, copying raw chunks as they are and expanding token chunks into a 4096-byte buffer.
 * compress cuts the input into 4096-byte pieces and runs compressChunk on each, keeping the result
 * when it fits a chunk and storing the piece raw otherwise. Both sides use bitCount, so tokens
 * split their offset and length bits the same way.
 */
package com.aspose.slides.internal.vba;

import java.io.ByteArrayOutputStream;

/**
 * The run-length compression of VBA project streams: a signature byte 1, then chunks of at most
 * 4096 decompressed bytes. A chunk starts with a 16-bit header (size - 3 in bits 0..11, signature
 * 3 in bits 12..14, "compressed" in bit 15); a compressed chunk holds flag bytes, each followed
 * by eight tokens: a literal byte (flag bit 0) or a 16-bit copy token (flag bit 1) whose split
 * between offset and length bits depends on how far into the chunk it stands.
 */
public final class VbaCompression {
    private static final int CHUNK_SIZE = 4096;

    private VbaCompression() {
    }

    public static byte[] decompress(byte[] data) {
        // Input holding only the signature byte decompresses to an empty array.
        if (data.length == 0 || data[0] != 1) {
            throw new InvalidRecordException("The compressed container has no signature byte.");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        byte[] buffer = new byte[0];
        int pos = 1;
        // A header needs two bytes, so a single trailing byte is ignored.
        while (pos + 1 < data.length) {
            int header = (data[pos] & 0xff) | ((data[pos + 1] & 0xff) << 8);
            pos += 2;
            // The size field is the chunk size minus 3, and that size includes the 2 header bytes,
            // so field + 1 bytes follow; field 0xFFF gives 4096. A short last chunk is cut at the
            // end of the input.
            int chunkEnd = Math.min(data.length, pos + (header & 0x0FFF) + 1);
            if (((header >> 12) & 7) != 3) {
                throw new InvalidRecordException("Bad compressed chunk signature.");
            }
            byte[] chunk = new byte[CHUNK_SIZE];
            int n = 0;
            if ((header & 0x8000) == 0) {
                n = Math.min(CHUNK_SIZE, chunkEnd - pos);
                System.arraycopy(data, pos, chunk, 0, n);
            } else {
                int p = pos;
                while (p < chunkEnd) {
                    int flags = data[p++] & 0xff;
                    // Flag bits are read low bit first. The last flag byte may be followed by
                    // fewer than eight tokens when the chunk ends.
                    for (int bit = 0; bit < 8 && p < chunkEnd; bit++) {
                        if ((flags & (1 << bit)) == 0) {
                            chunk[n++] = data[p++];
                        } else {
                            if (p + 1 >= chunkEnd) {
                                throw new InvalidRecordException("Truncated copy token.");
                            }
                            int token = (data[p] & 0xff) | ((data[p + 1] & 0xff) << 8);
                            p += 2;
                            // Traced: at n = 100 bitCount is 7, so token 0x0A05 gives offset
                            // (0x0A05 >> 9) + 1 = 6 and length (0x0A05 & 0x1FF) + 3 = 8.
                            int bitCount = bitCount(n);
                            int lengthMask = 0xFFFF >> bitCount;
                            int length = (token & lengthMask) + 3;
                            int offset = (token >> (16 - bitCount)) + 1;
                            // A copy may reach back no further than the chunk start and must end
                            // inside the 4096-byte chunk.
                            if (offset > n || n + length > CHUNK_SIZE) {
                                throw new InvalidRecordException("Copy token out of range.");
                            }
                            // Copying byte by byte lets a copy overlap its own output: offset 1
                            // with length 5 repeats the previous byte five times.
                            for (int i = 0; i < length; i++, n++) {
                                chunk[n] = chunk[n - offset];
                            }
                        }
                    }
                }
            }
            out.write(chunk, 0, n);
            pos = chunkEnd;
        }
        return out.toByteArray();
    }

    public static byte[] compress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + data.length / 8 + 8);
        // Empty input yields only this signature byte.
        out.write(1);
        for (int start = 0; start < data.length; start += CHUNK_SIZE) {
            int end = Math.min(data.length, start + CHUNK_SIZE);
            byte[] compressed = compressChunk(data, start, end);
            // A result over 4096 bytes cannot fit the 12-bit size field, so the piece goes raw
            // under header 0x3FFF (not compressed, signature 3, field 0xFFF). A compressed header
            // sets bit 15 and 0x3000 and stores length - 1, which is the chunk size (length + 2)
            // minus 3.
            if (compressed.length <= CHUNK_SIZE) {
                int header = 0xB000 | (compressed.length - 1);
                out.write(header & 0xff);
                out.write(header >> 8);
                out.write(compressed, 0, compressed.length);
            } else {
                // stored raw: always 4096 bytes, padded with zeros
                out.write(0xFF);
                out.write(0x3F);
                out.write(data, start, end - start);
                for (int i = end - start; i < CHUNK_SIZE; i++) {
                    out.write(0);
                }
            }
        }
        return out.toByteArray();
    }

    private static byte[] compressChunk(byte[] data, int start, int end) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(end - start + (end - start) / 8 + 2);
        int pos = start;
        while (pos < end) {
            // The flag byte is written as a 0 placeholder and patched once its tokens are known.
            int flagIndex = out.size();
            out.write(0);
            int flags = 0;
            for (int bit = 0; bit < 8 && pos < end; bit++) {
                int n = pos - start;
                int bitCount = bitCount(n);
                // This is the longest match the length bits allow: at 100 bytes in, bitCount 7
                // leaves 9 length bits, so 514.
                int maxLength = (0xFFFF >> bitCount) + 3;
                int bestLength = 0;
                int bestOffset = 0;
                // Each earlier position in the chunk is tried, nearest first. Only a strictly
                // longer match replaces the best, so ties keep the nearest offset. A match may run
                // into the bytes being encoded, which the overlapping copy in decompress
                // reproduces.
                for (int candidate = pos - 1; candidate >= start; candidate--) {
                    int length = 0;
                    while (pos + length < end && length < maxLength && data[candidate + length] == data[pos + length]) {
                        length++;
                    }
                    if (length > bestLength) {
                        bestLength = length;
                        bestOffset = pos - candidate;
                    }
                }
                // Matches shorter than 3 cannot be encoded, because the length field stores length
                // - 3.
                if (bestLength >= 3) {
                    // The offset is at most the bytes done in the chunk, which is at most
                    // 2^bitCount, so offset - 1 fits the high bits.
                    int token = ((bestOffset - 1) << (16 - bitCount)) | (bestLength - 3);
                    out.write(token & 0xff);
                    out.write((token >> 8) & 0xff);
                    flags |= 1 << bit;
                    pos += bestLength;
                } else {
                    out.write(data[pos++]);
                }
            }
            byte[] bytes = out.toByteArray();
            bytes[flagIndex] = (byte) flags;
            out.reset();
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    /** Offset bits of a copy token at this many bytes into the chunk: ceil(log2(n)), at least 4. */
    static int bitCount(int decompressedInChunk) {
        // Examples: n from 0 to 16 gives 4, 17 gives 5, 100 gives 7, and 2049 to 4096 give 12. The
        // cap at 12 leaves at least 4 length bits.
        int bits = 4;
        while ((1 << bits) < decompressedInChunk) {
            bits++;
        }
        return Math.min(bits, 12);
    }
}
