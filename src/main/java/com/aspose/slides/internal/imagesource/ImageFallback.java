/*
 * Builds and caches a PNG for images that cannot be encoded. getBytes creates a 1x1 transparent
 * PNG on its first call, under the class lock, and then returns copies so callers cannot change
 * the cached array. buildPng writes each row with a filter byte, deflates the rows and wraps them
 * in IHDR, IDAT and IEND chunks using chunk and putInt, which write integers big-endian.
 */
package com.aspose.slides.internal.imagesource;

import java.io.ByteArrayOutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The image written in place of one that cannot be encoded: a 1x1 fully transparent PNG, built
 * once.
 */
public class ImageFallback {
    private static byte[] bytes;

    /** A copy of the fallback PNG's bytes. */
    public static synchronized byte[] getBytes() {
        if (bytes == null) {
            bytes = buildPng(1, 1, new int[] {0});
        }
        return bytes.clone();
    }

    /** Encodes ARGB pixels (row by row) as a PNG with 8-bit RGBA samples. */
    static byte[] buildPng(int width, int height, int[] argb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            // PNG puts one filter-type byte before each scanline, and 0 means the row is stored
            // unfiltered.
            raw.write(0);
            for (int x = 0; x < width; x++) {
                int p = argb[y * width + x];
                // write keeps only the low 8 bits, so the shifts alone select each channel, with
                // alpha last for RGBA order; for example 0x80FF0000 gives FF, 00, 00, 80.
                raw.write(p >> 16);
                raw.write(p >> 8);
                raw.write(p);
                raw.write(p >>> 24);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // One deflate call may fill buf, so the loop keeps draining until the deflater reports
        // finished.
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 137, 80, 78, 71, 13, 10, 26, 10}, 0, 8);
        byte[] ihdr = {0, 0, 0, 0, 0, 0, 0, 0, 8, 6, 0, 0, 0};
        putInt(ihdr, 0, width);
        putInt(ihdr, 4, height);
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = new byte[8];
        putInt(head, 0, data.length);
        for (int i = 0; i < 4; i++) {
            head[4 + i] = (byte) type.charAt(i);
        }
        CRC32 crc = new CRC32();
        // The CRC covers the type and data but not the length field.
        crc.update(head, 4, 4);
        crc.update(data, 0, data.length);
        byte[] tail = new byte[4];
        putInt(tail, 0, (int) crc.getValue());
        out.write(head, 0, 8);
        out.write(data, 0, data.length);
        out.write(tail, 0, 4);
    }
}
