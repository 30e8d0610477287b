/*
 * Builds the whole PNG in memory: the signature, IHDR, an optional pHYs chunk, one IDAT chunk
 * holding all filtered rows deflated together, and IEND. encode fills each row from the frame's
 * pixels, tries all five filters through filter and keeps the cheapest, and chunk frames every
 * chunk with its length and CRC. SingleFrameImageWriter calls encodeFrame from its write and sends
 * the bytes out.
 */
package com.aspose.slides.internal.imageio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Encodes an {@link ArgbImageFrame} as a PNG file: 8-bit RGB when every pixel is opaque, 8-bit
 * RGBA otherwise, each row with the filter whose output sums smallest, and a pHYs chunk when the
 * frame has a resolution. A PNG holds one frame, so sequences are not supported.
 */
public class PngImageWriter extends SingleFrameImageWriter {
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};

    @Override
    protected String formatName() {
        return "PNG";
    }

    @Override
    protected byte[] encodeFrame(ArgbImageFrame frame) throws IOException {
        return encode(frame);
    }

    /** The complete PNG file for frame. */
    public static byte[] encode(ArgbImageFrame frame) throws IOException {
        int width = frame.getWidth();
        int height = frame.getHeight();
        if (width <= 0 || height <= 0) {
            throw new IOException("A PNG image needs at least one pixel");
        }
        boolean alpha = frame.hasTransparency();
        int bpp = alpha ? 4 : 3;
        int rowBytes = width * bpp;

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(SIGNATURE);

        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, width);
        putInt(ihdr, 4, height);
        ihdr[8] = 8;
        // Color type 6 is RGBA and 2 is RGB. IHDR bytes 10 to 12 stay 0, meaning deflate, adaptive
        // filtering and no interlacing.
        ihdr[9] = (byte) (alpha ? 6 : 2);
        chunk(file, "IHDR", ihdr);

        if (frame.getDpiX() > 0 && frame.getDpiY() > 0) {
            byte[] phys = new byte[9];
            // Unit byte 1 means metres, so 96 dpi becomes 3779.5 pixels per metre, rounded to
            // 3780.
            putInt(phys, 0, Math.round(frame.getDpiX() / 0.0254f));
            putInt(phys, 4, Math.round(frame.getDpiY() / 0.0254f));
            phys[8] = 1;
            chunk(file, "pHYs", phys);
        }

        ByteArrayOutputStream raw = new ByteArrayOutputStream(height * (rowBytes + 1));
        byte[] prev = new byte[rowBytes];
        byte[] row = new byte[rowBytes];
        // One reusable output buffer per filter type, so the chosen output can be written without
        // filtering again.
        byte[][] candidates = new byte[5][rowBytes];
        int[] pixels = frame.getPixels();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = pixels[y * width + x];
                int o = x * bpp;
                // Bytes go red, green, blue, then alpha when present; each cast keeps the
                // channel's low 8 bits.
                row[o] = (byte) (argb >>> 16);
                row[o + 1] = (byte) (argb >>> 8);
                row[o + 2] = (byte) argb;
                if (alpha) {
                    row[o + 3] = (byte) (argb >>> 24);
                }
            }
            int best = 0;
            long bestSum = Long.MAX_VALUE;
            // Picks the filter with the smallest sum of absolute signed outputs; the strict
            // comparison keeps the lower filter number on ties.
            for (int f = 0; f < 5; f++) {
                long sum = filter(f, row, prev, bpp, candidates[f]);
                if (sum < bestSum) {
                    bestSum = sum;
                    best = f;
                }
            }
            raw.write(best);
            raw.write(candidates[best], 0, rowBytes);
            // prev must be the unfiltered row, because PNG filters predict from the raw bytes of
            // the row above; it starts as zeros for the first row.
            byte[] t = prev;
            prev = row;
            row = t;
        }

        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        // After finish, deflate is called until all output has been drained; end then frees native
        // memory.
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            compressed.write(buffer, 0, n);
        }
        deflater.end();
        chunk(file, "IDAT", compressed.toByteArray());
        chunk(file, "IEND", new byte[0]);
        return file.toByteArray();
    }

    /** Writes row filtered with filter type f into out; returns the sum of the outputs as signed bytes. */
    private static long filter(int f, byte[] row, byte[] prev, int bpp, byte[] out) {
        long sum = 0;
        for (int i = 0; i < row.length; i++) {
            int a = i >= bpp ? row[i - bpp] & 0xFF : 0;
            int b = prev[i] & 0xFF;
            int c = i >= bpp ? prev[i - bpp] & 0xFF : 0;
            int predictor;
            switch (f) {
                case 0: predictor = 0; break;
                case 1: predictor = a; break;
                case 2: predictor = b; break;
                case 3: predictor = (a + b) >>> 1; break;
                // Type 4, Paeth, is the only other value the caller passes.
                default: predictor = paeth(a, b, c); break;
            }
            // The subtraction wraps modulo 256: byte 200 predicted by 10 gives 190, which as a
            // signed byte is -66 and costs 66.
            byte v = (byte) ((row[i] & 0xFF) - predictor);
            out[i] = v;
            sum += Math.abs(v);
        }
        return sum;
    }

    private static int paeth(int a, int b, int c) {
        int p = a + b - c;
        int pa = Math.abs(p - a);
        int pb = Math.abs(p - b);
        int pc = Math.abs(p - c);
        if (pa <= pb && pa <= pc) {
            return a;
        }
        return pb <= pc ? b : c;
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    private static void chunk(ByteArrayOutputStream file, String type, byte[] data) throws IOException {
        byte[] head = new byte[8];
        // The length counts only the data, and the CRC covers the type and data but not the
        // length.
        putInt(head, 0, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(typeBytes, 0, head, 4, 4);
        file.write(head);
        file.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] tail = new byte[4];
        // CRC32 returns a 32-bit value in a long; the int cast keeps those 32 bits.
        putInt(tail, 0, (int) crc.getValue());
        file.write(tail);
    }
}
