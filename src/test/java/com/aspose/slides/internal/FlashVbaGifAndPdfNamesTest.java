/*
 * Checks the byte-exact output of several encoders against known layouts and round-trips
 * compressed data back through decoders. Each SWF test writes into a fresh MemoryStream and
 * compares the whole content, so one extra or missing byte fails it. The compression tests share
 * sample(), whose fixed seed gives every run the same input. The GIF test reads the encoder's
 * output with the local decodeGifLzw and expand rather than with library code. The PDF name test
 * needs CosName to hand back one shared instance per decoded name.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.compression.CompressionUtil;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.gif.LzwEncoder;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.swf.BitWriter;
import com.aspose.slides.internal.swf.ColorWriter;
import com.aspose.slides.internal.swf.FormatSettings;
import com.aspose.slides.internal.swf.OutlineWriter;
import com.aspose.slides.internal.swf.PageContentWriter;
import com.aspose.slides.internal.swf.PageSymbol;
import com.aspose.slides.internal.vba.VbaCompression;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

import org.junit.Test;

/** Flash output, PDF names, GIF and VBA compression: their byte-level rules. */
public class FlashVbaGifAndPdfNamesTest {

    /**
     * Builds deterministic input. Of every 97 positions, the first 60 (i % 97 from 0 to 59) repeat
     * the 14-character text, and the other 37 are bytes from a generator seeded with 42, so every
     * run compresses the same data.
     */
    private static byte[] sample(int size) {
        Random random = new Random(42);
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            // Runs and repeats mixed with noise, so both literals and matches occur.
            data[i] = (byte) (i % 97 < 60 ? "slides engine ".charAt(i % 14) : random.nextInt(256));
        }
        return data;
    }

    @Test
    public void swfRectPacksFourFieldsWithOneWidth() {
        // The frame rectangle of a 550 x 400 pixel movie in twips, as every SWF header holds it.
        MemoryStream stream = new MemoryStream();
        BitWriter writer = new BitWriter(stream);
        // There are 20 twips to a pixel: 550 × 20 = 11000 and 400 × 20 = 8000. The nine expected
        // bytes hold the one shared field width and then the four packed values, padded to a byte.
        writer.writeRect(0, 11000, 0, 8000);
        assertArrayEquals(new byte[] {0x78, 0x00, 0x05, 0x5F, 0x00, 0x00, 0x0F, (byte) 0xA0, 0x00}, stream.toArray());
    }

    @Test
    public void swfGlyphShapeSelectsItsFillWithoutLineStyleBits() {
        // The space glyph of a font: one fill bit, no line bits, then a style change record that
        // sets fill style 0 to 1 (0 00010 1) and the end record (0 00000), padded to a byte.
        MemoryStream stream = new MemoryStream();
        new ColorWriter(new PageContentWriter(stream, new FormatSettings())).writeDefaultColor();
        assertArrayEquals(new byte[] {0x10, 0x0A, 0x00}, stream.toArray());
    }

    @Test
    public void swfPagePlacementCarriesThePageName() {
        // Tag 26 with an 11-byte body: flags (has name, has character), depth 0, character 1, "page1".
        MemoryStream stream = new MemoryStream();
        new OutlineWriter(new PageContentWriter(stream, new FormatSettings())).write(new PageSymbol((short) 0, null, (short) 1, "page1"));
        // The header 0xBF 0x06 is the little-endian short (26 << 6) | 0x3F, where 0x3F marks that
        // a 32-bit length follows. That length, 11, is 1 flag byte + 2 depth bytes + 2 character
        // bytes + 5 name bytes + 1 terminating zero.
        assertArrayEquals(new byte[] {(byte) 0xBF, 0x06, 0x0B, 0x00, 0x00, 0x00, 0x22, 0x00, 0x00, 0x01, 0x00,
                'p', 'a', 'g', 'e', '1', 0x00}, stream.toArray());
    }

    @Test
    public void vbaCompressionRoundTripsOverSeveralChunks() {
        byte[] data = sample(10000);
        byte[] packed = VbaCompression.compress(data);
        // A compressed container begins with the signature byte 1. The 10000 input bytes span
        // three 4096-byte chunks (4096 + 4096 + 1808), so the round trip crosses chunk boundaries.
        assertTrue(packed[0] == 1);
        assertTrue(packed.length < data.length);
        assertArrayEquals(data, VbaCompression.decompress(packed));
    }

    @Test
    public void gifLzwDataDecodesBack() {
        // All 20000 bytes must come back, so a code emitted at the wrong width or out of order
        // shows up as a mismatch or an index error in decodeGifLzw.
        byte[] data = sample(20000);
        List<Byte> bytes = new List<Byte>();
        for (byte b : data) {
            bytes.addItem(b);
        }
        MemoryStream stream = new MemoryStream();
        new LzwEncoder(8).encode(stream, bytes);
        assertArrayEquals(data, decodeGifLzw(stream.toArray()));
    }

    @Test
    public void compressedBytesInflateBack() throws Exception {
        byte[] data = sample(5000);
        // As this test uses it, the second argument picks the format: with 1 the result reads back
        // through GZIPInputStream, with 0 it is raw deflate data.
        byte[] gzip = CompressionUtil.compressBytes(data, 1);
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gzip));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop after every decompressed
        // byte has been copied.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        assertArrayEquals(data, out.toByteArray());

        byte[] deflate = CompressionUtil.compressBytes(data, 0);
        // With nowrap set to true, the Inflater expects raw deflate data with no zlib header or
        // checksum, which matches what compressBytes returned for 0.
        Inflater inflater = new Inflater(true);
        inflater.setInput(deflate);
        byte[] result = new byte[data.length];
        int total = 0;
        // inflate may return fewer bytes than asked for, so it is called again until the buffer of
        // exactly data.length bytes is full or the stream reports its end.
        while (total < result.length && !inflater.finished()) {
            total += inflater.inflate(result, total, result.length - total);
        }
        assertArrayEquals(data, result);
    }

    @Test
    public void pdfNamesDecodeHexEscapesAndAreInterned() {
        // In a PDF name, #xx is a hex escape: #20 is a space and #23 is '#', so the parsed name is
        // "A B#". assertSame demands the very instance that of returned, not just an equal one.
        assertSame(CosName.of("A B#"), CosName.fromString("/A#20B#23"));
    }

    /** A plain GIF LZW decoder: code size byte, data sub-blocks, variable-width LSB-first codes. */
    private static byte[] decodeGifLzw(byte[] encoded) {
        int minCodeSize = encoded[0];
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        int pos = 1;
        // Joins the sub-blocks into one bit stream. Each sub-block starts with a length byte, and
        // a zero length ends the chain; pos skips the length byte and its payload each time.
        while (encoded[pos] != 0) {
            int length = encoded[pos] & 0xFF;
            packed.write(encoded, pos + 1, length);
            pos += length + 1;
        }
        byte[] bits = packed.toByteArray();
        // For a minimum code size n, codes below 2^n are single bytes, 2^n clears the table and
        // 2^n + 1 ends the data. With n = 8 these are 256 and 257, and the first free entry is
        // 258.
        int clear = 1 << minCodeSize;
        int end = clear + 1;
        // Each table holds 4096 entries, the most that 12-bit codes can address. An entry is a
        // prefix code plus one suffix byte, and length caches the string size so expand can
        // allocate exactly.
        int[] prefix = new int[4096];
        byte[] suffix = new byte[4096];
        int[] length = new int[4096];
        // Each root is a single byte with length 1. Their prefix entries are never followed,
        // because expand stops after one byte.
        for (int i = 0; i < clear; i++) {
            suffix[i] = (byte) i;
            length[i] = 1;
        }
        int codeSize = minCodeSize + 1;
        int next = clear + 2;
        int previous = -1;
        long bitPos = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            int code = 0;
            // Codes are packed least significant bit first: bit i of the code comes from bit
            // (bitPos & 7) of byte bitPos >> 3. For example, a 9-bit code starting at bitPos 5
            // takes bits 5 to 7 of byte 0 and bits 0 to 5 of byte 1.
            for (int i = 0; i < codeSize; i++, bitPos++) {
                code |= ((bits[(int) (bitPos >> 3)] >> (bitPos & 7)) & 1) << i;
            }
            // A clear code resets the width, the next free entry and the previous string. Old
            // entries above the roots are overwritten as new ones are assigned.
            if (code == clear) {
                codeSize = minCodeSize + 1;
                next = clear + 2;
                previous = -1;
                continue;
            }
            if (code == end) {
                break;
            }
            int first;
            // After a clear, the first code has no predecessor to extend, so it is written as one
            // byte and adds no table entry.
            if (previous < 0) {
                out.write(code);
                previous = code;
                continue;
            }
            byte[] entry;
            // A code already in the table expands directly, and its first byte completes the new
            // entry built on the previous string.
            if (code < next) {
                entry = expand(code, prefix, suffix, length);
                first = entry[0];
            } else {
                byte[] before = expand(previous, prefix, suffix, length);
                entry = java.util.Arrays.copyOf(before, before.length + 1);
                entry[before.length] = before[0];
                first = before[0];
            }
            // Once 4096 entries exist, no more are added and the width stays at 12 until a clear
            // code arrives.
            if (next < 4096) {
                prefix[next] = previous;
                suffix[next] = (byte) first;
                length[next] = length[previous] + 1;
                next++;
                // The width grows as soon as next reaches 2^codeSize. For example, it goes from 9
                // to 10 bits once 512 is the next entry to assign.
                if (next == (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
            }
            out.write(entry, 0, entry.length);
            previous = code;
        }
        return out.toByteArray();
    }

    /**
     * Rebuilds a code's string by following prefix links from its last byte back to its first,
     * filling the result from its end. A string of length k therefore costs k lookups.
     */
    private static byte[] expand(int code, int[] prefix, byte[] suffix, int[] length) {
        byte[] result = new byte[length[code]];
        for (int i = result.length - 1; i >= 0; i--) {
            result[i] = suffix[code];
            code = prefix[code];
        }
        return result;
    }
}
