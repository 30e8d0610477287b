/*
 * Converts packed TIFF sample bytes into ARGB ints and keeps the bit accumulator, column, row and
 * current sample across calls, so bytes may come in chunks of any size. A caller sets the start
 * with setStartRow or setPosition and then feeds bytes to unpack. Each full set of samples goes
 * through toArgb, and emit keeps only pixels inside the area. It writes them at position[0] or
 * queues them, and while anything is queued flushPending has to drain the queue before pixels go
 * straight to the array again.
 */
package com.aspose.slides.internal.tiffpixels;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.tiffcore.TiffOptions;

/**
 * Turns stored TIFF sample bytes into ARGB pixels. Bytes arrive in order, row after row; each row
 * starts on a byte boundary. Pixels inside the target area go to the caller's array; those that do
 * not fit there yet are held and handed out by flushPending.
 */
public class PixelUnpacker {
    private final TiffOptions options;
    private final int[][] tables;
    private final RectangleConverter area;
    private final int width;
    private final int samples;
    private final int bitsPerPixel;
    private final int[] raw;
    private int windowStart;
    private int windowEnd;
    private int x;
    private int y;
    private int sample;
    private long acc;
    private int accBits;
    private int skipBits;
    private int bytesConsumed;
    private int[] pending = new int[64];
    private int pendingStart;
    private int pendingEnd;

    public PixelUnpacker(TiffOptions options, int[][] tables, RectangleConverter area) {
        this.options = options;
        this.tables = tables;
        this.area = area;
        this.width = options.getWidth();
        this.samples = Math.max(1, options.getSamplesPerPixel());
        this.bitsPerPixel = options.getBitsPerPixel();
        this.raw = new int[samples];
        this.windowEnd = width;
        // Each sample width is checked here because unpack pulls samples of up to 32 bits out of
        // the 64-bit accumulator.
        for (int s = 0; s < samples; s++) {
            int bits = options.getSampleBits(s);
            if (bits <= 0 || bits > 32) {
                throw new NotSupportedException("TiffImageException: " + bits + " bits per sample are not supported.");
            }
        }
    }

    /** Data now starts at column 0 of the row; every row covers the full image width. */
    public void setStartRow(int row) {
        windowStart = 0;
        windowEnd = width;
        reset(0, row, 0);
    }

    /**
     * Data now starts at the byte holding column x of row y; each row covers the columns from
     * there to the end of the byte holding the area's last column.
     */
    public void setPosition(int x, int y) {
        long startBit = (long) x * bitsPerPixel;
        // first is the column at the start of the byte that holds x. With 4 bits per pixel and x =
        // 3, startBit is 12, the byte is 1 and first is 2.
        int first = (int) ((startBit / 8) * 8 / Math.max(1, bitsPerPixel));
        long endByte = ((long) bitsPerPixel * area.getRight() + 7) / 8;
        windowStart = first;
        // A row ends with the byte that holds the area's last column. With 4 bits per pixel and
        // right 5, endByte is 3 and windowEnd is 6, capped at width.
        windowEnd = (int) Math.min(width, (endByte * 8) / Math.max(1, bitsPerPixel));
        // The bits of that byte before x, which is 4 in the example, are dropped from the first
        // byte unpack receives.
        reset(x, y, (int) (startBit % 8));
    }

    private void reset(int column, int row, int skip) {
        x = column;
        y = row;
        sample = 0;
        acc = 0;
        accBits = 0;
        skipBits = skip;
        bytesConsumed = 0;
        pendingStart = 0;
        pendingEnd = 0;
    }

    public int getBytesConsumed() {
        return bytesConsumed;
    }

    public boolean hasPendingData() {
        return pendingEnd > pendingStart;
    }

    /** Moves held pixels into pixels from position[0] on, as far as they fit. */
    public void flushPending(int[] pixels, int[] position) {
        int n = Math.min(pendingEnd - pendingStart, pixels.length - position[0]);
        if (n > 0) {
            System.arraycopy(pending, pendingStart, pixels, position[0], n);
            pendingStart += n;
            position[0] += n;
        }
        // An empty queue restarts at index 0, so it only grows when many pixels are held at once.
        if (pendingStart == pendingEnd) {
            pendingStart = 0;
            pendingEnd = 0;
        }
    }

    /** Unpacks length bytes of data; pixels of the area go to pixels from position[0] on. */
    public void unpack(byte[] data, int length, int[] pixels, int[] position) {
        for (int i = 0; i < length; i++) {
            bytesConsumed++;
            acc = (acc << 8) | (data[i] & 0xFF);
            accBits += 8;
            // skipBits applies only to the first byte after a reset, and the mask removes the bits
            // of the columns before x.
            if (skipBits > 0) {
                accBits -= skipBits;
                acc &= (1L << accBits) - 1;
                skipBits = 0;
            }
            int bits;
            while (accBits >= (bits = options.getSampleBits(sample))) {
                int shift = accBits - bits;
                long value = (acc >>> shift) & ((1L << bits) - 1);
                accBits = shift;
                acc &= (1L << accBits) - 1;
                // Samples are gathered high byte first, so byte-aligned ones from little-endian
                // data are swapped: stored 0x34 0x12 is read as 0x3412 and becomes 0x1234.
                if (bits > 8 && bits % 8 == 0 && options.isLittleEndian()) {
                    value = Long.reverseBytes(value) >>> (64 - bits);
                }
                raw[sample++] = (int) value;
                if (sample == samples) {
                    sample = 0;
                    emit(toArgb(), pixels, position);
                    if (++x >= windowEnd) {
                        // The rest of the byte is row padding.
                        acc = 0;
                        accBits = 0;
                        // The next row's data starts at the window's first column, which
                        // setPosition may place before the area's left edge.
                        x = windowStart;
                        y++;
                    }
                }
            }
        }
    }

    private void emit(int argb, int[] pixels, int[] position) {
        // Pixels outside the area are still read so the bit position stays right, and are then
        // dropped.
        if (x < area.getLeft() || x >= area.getRight() || y < area.getTop() || y >= area.getBottom()) {
            return;
        }
        // Pixels go straight to the array only when nothing is queued, which keeps them in order.
        if (pendingEnd == pendingStart && position[0] < pixels.length) {
            pixels[position[0]++] = argb;
            return;
        }
        if (pendingEnd == pending.length) {
            int[] grown = new int[pending.length * 2];
            System.arraycopy(pending, 0, grown, 0, pendingEnd);
            pending = grown;
        }
        pending[pendingEnd++] = argb;
    }

    private int scaled(int s) {
        int v = raw[s];
        int[] t = s < tables.length ? tables[s] : null;
        if (t != null && v < t.length) {
            return t[v];
        }
        int bits = options.getSampleBits(s);
        // Without a usable table, wider samples keep their top 8 bits, so a 24-bit 0xABCDEF gives
        // 0xAB, and narrower ones keep their low 8 bits.
        return bits > 8 ? (int) (((long) v & 0xFFFFFFFFL) >>> (bits - 8)) & 0xFF : v & 0xFF;
    }

    private int toArgb() {
        int alpha = 255;
        int r;
        int g;
        int b;
        switch (options.getPhotometric()) {
            case 0:
                // White is zero, so the value is inverted and a scaled 0 gives 255.
                r = g = b = 255 - scaled(0);
                if (samples > 1) {
                    alpha = scaled(1);
                }
                break;
            case 3: {
                int[] map = options.getColorMap();
                int index = raw[0];
                int size = 1 << options.getSampleBits(0);
                // With 8-bit samples, index 5 reads red, green and blue from map[5], map[261] and
                // map[517] and uses each one's high byte. An index or map that is out of range
                // gives black.
                if (map == null || index >= size || map.length < 3 * size) {
                    r = g = b = 0;
                } else {
                    r = map[index] >> 8 & 0xFF;
                    g = map[index + size] >> 8 & 0xFF;
                    b = map[index + 2 * size] >> 8 & 0xFF;
                }
                if (samples > 1) {
                    alpha = scaled(1);
                }
                break;
            }
            case 5:
                if (samples >= 4) {
                    // CMYK scales by the inverted K: C 0 and K 128 give k 127 and red 255 * 127 /
                    // 255 = 127.
                    int k = 255 - scaled(3);
                    r = (255 - scaled(0)) * k / 255;
                    g = (255 - scaled(1)) * k / 255;
                    b = (255 - scaled(2)) * k / 255;
                    if (samples > 4) {
                        alpha = scaled(4);
                    }
                    break;
                }
                r = g = b = scaled(0);
                break;
            default:
                // Every photometric value not handled above is treated as RGB or grey, and the
                // sample after the colour samples is used as alpha.
                if (samples >= 3) {
                    r = scaled(0);
                    g = scaled(1);
                    b = scaled(2);
                    if (samples > 3) {
                        alpha = scaled(3);
                    }
                } else {
                    r = g = b = scaled(0);
                    if (samples > 1) {
                        alpha = scaled(1);
                    }
                }
                break;
        }
        return alpha << 24 | r << 16 | g << 8 | b;
    }
}
