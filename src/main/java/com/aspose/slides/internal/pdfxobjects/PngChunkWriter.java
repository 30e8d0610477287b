/*
 * Writes a PNG file chunk by chunk into a stream. The constructor writes the signature, and the
 * caller then calls writeHeader, optionally writeIccProfile and writePalette, then writeImageData,
 * and finally writeEnd. Every chunk passes through writeChunk, which adds its length and a CRC
 * computed from a lookup table built once and shared by all instances. Image data and ICC profiles
 * are compressed in memory before being framed as chunks.
 */
package com.aspose.slides.internal.pdfxobjects;

import com.aspose.slides.internal.gzip.GzipStream;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

public class PngChunkWriter {

    /**
     * Signature bytes written once by the constructor, before any chunk.
     */
    private static final byte[] signature =
            {
                    (byte) 0x89, (byte) 0x50, (byte) 0x4E, (byte) 0x47,
                    (byte) 0x0D, (byte) 0x0A, (byte) 0x1A, (byte) 0x0A,
            };

    /**
     * Four-byte chunk type codes, converted with asciiBytes.
     */
    private static final byte[] ihdrType = asciiBytes("IHDR");
    private static final byte[] iccpType = asciiBytes("iCCP");
    private static final byte[] plteType = asciiBytes("PLTE");
    private static final byte[] idatType = asciiBytes("IDAT");
    private static final byte[] iendType = asciiBytes("IEND");

    /**
     * Shared CRC lookup table, built on the first call to updateCrc.
     */
    private static long[] crcTable;

    private ImageStream output;

    /**
     * Runs buf[off .. off+len) through the table one byte at a time. The low byte of crc XOR the
     * data byte picks the entry, which is XORed with crc shifted right by 8. The result stays
     * within 32 bits.
     */
    private static long updateCrc(long crc, byte[] buf, int off,
                                  int len) {
        if (crcTable == null) {
            initCrcTable();
        }

        for (int n = 0; n < len; n++)
            crc = crcTable[(int) (((crc ^ buf[n + off] & 0xff) & 0xffffffffL) & 0xff)] ^ (crc >> 8 & 0xffffffffL);

        return crc;
    }
    /**
     * Writes n big-endian, most significant byte first: 300 is written as 00 00 01 2C.
     */
    public static void writeInt(int n, ImageStream stream) {
        stream.writeByte((byte) (n >> 24));
        stream.writeByte((byte) (n >> 16));
        stream.writeByte((byte) (n >> 8));
        stream.writeByte((byte) n);
    }
    /**
     * Keeps only the low byte of each char, which is exact only for ASCII text.
     */
    private static byte[] asciiBytes(String string) {
        if (string == null)
            return null;

        byte[] result = new byte[string.length()];

        for (int n = 0; n < result.length; n++) {
            result[n] = (byte) string.charAt(n);
        }

        return result;
    }

    /**
     * Builds the 256-entry reflected CRC-32 table: each byte value is shifted right 8 times,
     * XORing in the constant whenever the bit shifted out is 1.
     */
    private static void initCrcTable() {
        if (crcTable != null) {
            return;
        }

        long[] table = new long[256];

        for (long n = 0; (n & 0xffffffffL) < 256; n++) {
            long c = n;
            for (int k = 0; k < 8; k++) {
                if ((c & 1 & 0xffffffffL) != 0) {
                    c = 0xedb88320L ^ (c >> 1 & 0xffffffffL);
                } else {
                    c >>= 1;
                    c &= 0xffffffffL;
                }
            }
            table[(int) n] = c;
        }

        crcTable = table;
    }
    /**
     * Writes the signature at once, so the first chunk must follow directly.
     */
    public PngChunkWriter(ImageStream stream) {
        this.output = stream;
        stream.write(signature, 0, signature.length);
    }

    public final void writeEnd() {
        writeChunk(iendType, new byte[0]);
    }

    /**
     * Also used by writeChunk to write the 32-bit CRC, since both are big-endian ints.
     */
    public final void writeLength(int length) {
        writeInt(length, output);
    }

    /**
     * Data layout: 4-byte width, 4-byte height, bit depth, color type, then three zero bytes for
     * the compression, filter and interlace methods.
     */
    public final void writeHeader(int width, int height, int bits, int colorType) {
        MemoryStream stream = new MemoryStream();
        try {
            writeInt(width, stream);
            writeInt(height, stream);
            stream.writeByte((byte) bits);
            stream.writeByte((byte) colorType);
            stream.writeByte((byte) 0);
            stream.writeByte((byte) 0);
            stream.writeByte((byte) 0);
            writeChunk(ihdrType, stream.toArray());
        } finally {
            stream.dispose();
        }
    }

    /**
     * Chunk data is the name "ICC", a zero terminator, a zero compression method, then the
     * compressed profile.
     */
    public final void writeIccProfile(byte[] profile) {
        MemoryStream temp = new MemoryStream();
        try {
            temp.writeByte((byte) 'I');
            temp.writeByte((byte) 'C');
            temp.writeByte((byte) 'C');
            temp.writeByte((byte) 0);
            temp.writeByte((byte) 0);
            // The compressed stream is disposed before temp is read, so all compressed output is
            // in temp when the chunk is written.
            GzipStream compressed = new GzipStream(temp, 0);
            try {
                compressed.write(profile, 0, profile.length);
            } finally {
                compressed.dispose();
            }
            writeChunk(iccpType, temp.toArray());
        } finally {
            temp.dispose();
        }
    }

    /**
     * Despite its name, rowCount is the number of bytes in each row; each row is preceded by a
     * filter byte of 0. With 10 bytes and rowCount 4, the loop writes bytes 0 to 3 and 4 to 7, and
     * the remainder branch writes the last 2 bytes.
     */
    public final void writeImageData(byte[] bytes, int rowCount) {
        MemoryStream temp = new MemoryStream();
        try {
            GzipStream stream = new GzipStream(temp, 0);

            try {
                final int h = rowCount;
                int rpos = 0;
                int rn;
                for (; rpos < bytes.length - h; rpos += h) {
                    stream.writeByte((byte) 0);  // filter type byte
                    stream.write(bytes, rpos, h);
                }
                rn = bytes.length - rpos;
                if (rn > 0) {
                    stream.writeByte((byte) 0);
                    stream.write(bytes, rpos, rn);
                }
            } finally {
                stream.dispose();
            }
            writeChunk(idatType, temp.toArray());
        } finally {
            temp.dispose();
        }
    }

    /**
     * Writes the length of the data, the type, the data, and then a CRC over the type and data.
     * The CRC starts at all ones and is XORed with all ones at the end.
     */
    public final void writeChunk(byte[] type, byte[] bytes) {
        writeLength(bytes.length);
        output.write(type, 0, 4);
        output.write(bytes, 0, bytes.length);
        long crc = 0xffffffffL;
        crc = updateCrc(crc, type, 0, type.length);
        crc = updateCrc(crc, bytes, 0, bytes.length);
        writeLength((int) ((crc ^ 0xffffffffL) & 0xffffffffL));
    }

    /**
     * Writes the given bytes unchanged as a PLTE chunk.
     */
    public final void writePalette(byte[] paletteData) {
        writeChunk(plteType, paletteData);
    }
}
