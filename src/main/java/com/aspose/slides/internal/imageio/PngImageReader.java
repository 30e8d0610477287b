/*
 * Decoding works on the whole file in memory, taken from bytes(). decode walks the chunks,
 * gathering header fields, palette, tRNS and pHYs values and the IDAT data. It inflates the joined
 * IDAT data, then hands it to a Decoder that undoes each row's filter and writes ARGB pixels into
 * a new frame, in one pass for plain images or seven for Adam7. pass returns the offset where the
 * next pass's rows start, so the passes must run in Adam7 order.
 */
package com.aspose.slides.internal.imageio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Decodes PNG files: every color type (gray, RGB, palette, gray with alpha, RGBA), bit depths 1 to
 * 16, the five row filters, Adam7 interlacing, tRNS transparency and the pHYs resolution. A PNG
 * holds one frame. 16-bit samples keep their high byte.
 */
public class PngImageReader extends WholeFileImageReader {
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
    private static final int[][] ADAM7 = {
        // x start, y start, x step, y step
        {0, 0, 8, 8}, {4, 0, 8, 8}, {0, 4, 4, 8}, {2, 0, 4, 4}, {0, 2, 2, 4}, {1, 0, 2, 2}, {0, 1, 1, 2}};

    /** 1 for a PNG, 0 for anything else. */
    @Override
    public int getFrameCount(boolean allowSearch) throws IOException {
        // Only the eight-byte signature is checked here.
        return isPng(bytes()) ? 1 : 0;
    }

    public static boolean isPng(byte[] bytes) {
        if (bytes.length < SIGNATURE.length) {
            return false;
        }
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (bytes[i] != SIGNATURE[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ImageFrame readFrame(int index) throws IOException {
        if (index != 0) {
            throw new IOException("A PNG file holds one frame; index " + index + " does not exist");
        }
        ArgbImageFrame frame = decode(bytes());
        frame.setStream(getFrameStream(0));
        return frame;
    }

    private static int readInt(byte[] b, int at) {
        // Reads a big-endian 32-bit value, as PNG stores all its integers.
        return ((b[at] & 0xFF) << 24) | ((b[at + 1] & 0xFF) << 16) | ((b[at + 2] & 0xFF) << 8) | (b[at + 3] & 0xFF);
    }

    /** Decodes a complete PNG file held in memory. */
    public static ArgbImageFrame decode(byte[] png) throws IOException {
        if (!isPng(png)) {
            throw new IOException("Not a PNG file");
        }
        int pos = SIGNATURE.length;
        int width = 0;
        int height = 0;
        int bitDepth = 0;
        int colorType = -1;
        int interlace = 0;
        int[] palette = null;
        byte[] transparency = null;
        float dpiX = 0;
        float dpiY = 0;
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        // Each chunk is a 4-byte length, a 4-byte type, the data and a 4-byte CRC. The loop stops
        // at IEND or when fewer than 8 bytes remain, and the CRC is skipped without being checked.
        while (pos + 8 <= png.length) {
            int length = readInt(png, pos);
            String type = new String(png, pos + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            int start = pos + 8;
            // A length with its top bit set reads as negative.
            if (length < 0 || start + length > png.length) {
                throw new IOException("Truncated PNG chunk " + type);
            }
            if (type.equals("IHDR")) {
                width = readInt(png, start);
                height = readInt(png, start + 4);
                bitDepth = png[start + 8] & 0xFF;
                colorType = png[start + 9] & 0xFF;
                // IHDR bytes 10 and 11, the compression and filter methods, are not read.
                interlace = png[start + 12] & 0xFF;
            } else if (type.equals("PLTE")) {
                // Each entry is three bytes of RGB, made fully opaque; tRNS may lower the alpha
                // later in pixel.
                palette = new int[length / 3];
                for (int i = 0; i < palette.length; i++) {
                    palette[i] = 0xFF000000 | ((png[start + 3 * i] & 0xFF) << 16)
                            | ((png[start + 3 * i + 1] & 0xFF) << 8) | (png[start + 3 * i + 2] & 0xFF);
                }
            } else if (type.equals("tRNS")) {
                // Kept raw: palette images read it as per-entry alpha, while gray and RGB images
                // read it as 16-bit sample values to match.
                transparency = java.util.Arrays.copyOfRange(png, start, start + length);
            } else if (type.equals("pHYs") && length >= 9 && png[start + 8] == 1) {
                // pixels per metre to pixels per inch
                dpiX = (float) (readInt(png, start) * 0.0254);
                // Unit byte 1 means metres, so 2835 pixels per metre gives about 72 dpi; without
                // such a chunk both values stay 0.
                dpiY = (float) (readInt(png, start + 4) * 0.0254);
            } else if (type.equals("IDAT")) {
                // A zlib stream may be split over several IDAT chunks, so their data is joined
                // before inflating.
                idat.write(png, start, length);
            } else if (type.equals("IEND")) {
                break;
            }
            pos = start + length + 4;
        }
        if (width <= 0 || height <= 0 || colorType < 0) {
            throw new IOException("PNG without a valid IHDR");
        }
        int channels;
        // Samples per pixel; palette images have one sample, the index.
        switch (colorType) {
            case 0: channels = 1; break;
            case 2: channels = 3; break;
            case 3: channels = 1; break;
            case 4: channels = 2; break;
            case 6: channels = 4; break;
            default: throw new IOException("Unknown PNG color type " + colorType);
        }
        if (colorType == 3 && palette == null) {
            throw new IOException("Palette PNG without PLTE");
        }
        byte[] raw = inflate(idat.toByteArray());
        ArgbImageFrame frame = new ArgbImageFrame(width, height);
        Decoder decoder = new Decoder(frame, bitDepth, colorType, channels, palette, transparency);
        // Interlace method 0 decodes every row in one pass at unit steps.
        if (interlace == 0) {
            decoder.pass(raw, 0, 0, 0, 1, 1, width, height);
        } else {
            int offset = 0;
            for (int[] p : ADAM7) {
                // Pass sizes round up; for example, a 5-pixel-wide image has one column in the
                // pass starting at x 4 with step 8. A pass with no pixels stores no bytes at all,
                // not even filter bytes, so it is skipped.
                int w = (width - p[0] + p[2] - 1) / p[2];
                int h = (height - p[1] + p[3] - 1) / p[3];
                if (w > 0 && h > 0) {
                    // Passes lie back to back in the inflated data, so each one starts where the
                    // previous one ended.
                    offset = decoder.pass(raw, offset, p[0], p[1], p[2], p[3], w, h);
                }
            }
        }
        frame.setDpiX(dpiX);
        frame.setDpiY(dpiY);
        return frame;
    }

    private static byte[] inflate(byte[] compressed) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        // The capacity is only a guess; the stream grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(compressed.length * 3);
        byte[] buffer = new byte[16384];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // With no output and nothing left to feed, a truncated stream would loop forever.
                // Breaking leaves a short result that pass then reports as truncated.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException("Corrupt PNG image data", e);
        } finally {
            // Frees the inflater's native memory even when decoding fails.
            inflater.end();
        }
        return out.toByteArray();
    }

    /** Unfilters rows and turns samples into ARGB pixels. */
    private static final class Decoder {
        private final ArgbImageFrame frame;
        private final int bitDepth;
        private final int colorType;
        private final int channels;
        private final int[] palette;
        private final byte[] transparency;

        Decoder(ArgbImageFrame frame, int bitDepth, int colorType, int channels, int[] palette, byte[] transparency) {
            this.frame = frame;
            this.bitDepth = bitDepth;
            this.colorType = colorType;
            this.channels = channels;
            this.palette = palette;
            this.transparency = transparency;
        }

        /** Decodes one (sub)image of w x h pixels placed at (x0 + i * dx, y0 + j * dy); returns the next offset. */
        int pass(byte[] raw, int offset, int x0, int y0, int dx, int dy, int w, int h) throws IOException {
            int bitsPerPixel = bitDepth * channels;
            // Row length rounds up to whole bytes; for example, 10 pixels at 1 bit need 2 bytes.
            int rowBytes = (w * bitsPerPixel + 7) / 8;
            // Filters look back one whole pixel, or one byte when pixels are smaller than a byte;
            // 16-bit RGBA gives 8.
            int bpp = Math.max(1, bitsPerPixel / 8);
            // prev starts zeroed, so the first row of each pass sees a zero row above.
            byte[] prev = new byte[rowBytes];
            byte[] row = new byte[rowBytes];
            for (int j = 0; j < h; j++) {
                if (offset + 1 + rowBytes > raw.length) {
                    throw new IOException("Truncated PNG image data");
                }
                int filter = raw[offset] & 0xFF;
                // Each row is one filter-type byte followed by rowBytes filtered bytes.
                System.arraycopy(raw, offset + 1, row, 0, rowBytes);
                offset += 1 + rowBytes;
                unfilter(filter, row, prev, bpp);
                for (int i = 0; i < w; i++) {
                    frame.setPixel(x0 + i * dx, y0 + j * dy, pixel(row, i));
                }
                // After the swap, prev holds the reconstructed row that the next row's filter
                // needs, and the old buffer is overwritten next.
                byte[] t = prev;
                prev = row;
                row = t;
            }
            return offset;
        }

        private static void unfilter(int filter, byte[] row, byte[] prev, int bpp) throws IOException {
            // Works left to right in place, so a is a byte already reconstructed, while b and c
            // come from the reconstructed row above. The byte cast wraps the sum modulo 256.
            for (int i = 0; i < row.length; i++) {
                int a = i >= bpp ? row[i - bpp] & 0xFF : 0;
                int b = prev[i] & 0xFF;
                int c = i >= bpp ? prev[i - bpp] & 0xFF : 0;
                int add;
                switch (filter) {
                    case 0: add = 0; break;
                    case 1: add = a; break;
                    case 2: add = b; break;
                    // The average uses the floor of (a + b) / 2.
                    case 3: add = (a + b) >>> 1; break;
                    case 4: add = paeth(a, b, c); break;
                    default: throw new IOException("Unknown PNG row filter " + filter);
                }
                row[i] = (byte) (row[i] + add);
            }
        }

        static int paeth(int a, int b, int c) {
            // Picks whichever of a, b and c is nearest to a + b - c, preferring a and then b on
            // ties. For example, a 10, b 20 and c 15 give p 15, and c is returned.
            int p = a + b - c;
            int pa = Math.abs(p - a);
            int pb = Math.abs(p - b);
            int pc = Math.abs(p - c);
            if (pa <= pb && pa <= pc) {
                return a;
            }
            return pb <= pc ? b : c;
        }

        /** The n-th sample of a row, scaled to 0..255 (16-bit samples keep their high byte). */
        private int sample(byte[] row, int n) {
            switch (bitDepth) {
                case 8:
                    return row[n] & 0xFF;
                case 16:
                    // Takes the high byte of a big-endian 16-bit sample.
                    return row[2 * n] & 0xFF;
                default:
                    int bit = n * bitDepth;
                    // Sub-byte samples are packed from the high bits down; for example, 2-bit
                    // sample 1 starts at bit 2 and is shifted right by 4.
                    int v = ((row[bit >> 3] & 0xFF) >> (8 - bitDepth - (bit & 7))) & ((1 << bitDepth) - 1);
                    // Non-palette samples are stretched to 0..255, so 4-bit 7 becomes 7 * 255 / 15
                    // = 119; palette indexes stay unscaled.
                    return colorType == 3 ? v : v * 255 / ((1 << bitDepth) - 1);
            }
        }

        /** The raw (unscaled) n-th sample, for matching tRNS values. */
        private int rawSample(byte[] row, int n) {
            if (bitDepth == 16) {
                // tRNS gives gray and RGB keys as 16-bit values, so the full value is compared.
                return ((row[2 * n] & 0xFF) << 8) | (row[2 * n + 1] & 0xFF);
            }
            if (bitDepth == 8) {
                return row[n] & 0xFF;
            }
            int bit = n * bitDepth;
            return ((row[bit >> 3] & 0xFF) >> (8 - bitDepth - (bit & 7))) & ((1 << bitDepth) - 1);
        }

        private int pixel(byte[] row, int i) {
            switch (colorType) {
                case 0: {
                    int g = sample(row, i);
                    int alpha = 0xFF;
                    // Only a gray value exactly equal to the tRNS key becomes fully transparent;
                    // every other pixel is opaque.
                    if (transparency != null && transparency.length >= 2
                            && rawSample(row, i) == (((transparency[0] & 0xFF) << 8) | (transparency[1] & 0xFF))) {
                        alpha = 0;
                    }
                    return (alpha << 24) | (g << 16) | (g << 8) | g;
                }
                case 2: {
                    int r = sample(row, 3 * i);
                    int g = sample(row, 3 * i + 1);
                    int b = sample(row, 3 * i + 2);
                    int alpha = 0xFF;
                    // All three channels must match the 6-byte tRNS key.
                    if (transparency != null && transparency.length >= 6
                            && rawSample(row, 3 * i) == (((transparency[0] & 0xFF) << 8) | (transparency[1] & 0xFF))
                            && rawSample(row, 3 * i + 1) == (((transparency[2] & 0xFF) << 8) | (transparency[3] & 0xFF))
                            && rawSample(row, 3 * i + 2) == (((transparency[4] & 0xFF) << 8) | (transparency[5] & 0xFF))) {
                        alpha = 0;
                    }
                    return (alpha << 24) | (r << 16) | (g << 8) | b;
                }
                case 3: {
                    int index = sample(row, i);
                    // An index past the end of the palette gives opaque black.
                    int argb = index < palette.length ? palette[index] : 0xFF000000;
                    // tRNS may be shorter than the palette; later entries keep full alpha.
                    if (transparency != null && index < transparency.length) {
                        argb = (argb & 0xFFFFFF) | ((transparency[index] & 0xFF) << 24);
                    }
                    return argb;
                }
                case 4: {
                    int g = sample(row, 2 * i);
                    int a = sample(row, 2 * i + 1);
                    return (a << 24) | (g << 16) | (g << 8) | g;
                }
                default: {
                    // Only color type 6 reaches this branch, since decode rejects other unknown
                    // types.
                    int r = sample(row, 4 * i);
                    int g = sample(row, 4 * i + 1);
                    int b = sample(row, 4 * i + 2);
                    int a = sample(row, 4 * i + 3);
                    return (a << 24) | (r << 16) | (g << 8) | b;
                }
            }
        }
    }
}
