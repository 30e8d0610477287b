/*
 * Decodes a whole BMP file, taken from the bytes the base class supplies, into an ArgbImageFrame.
 * decode reads the file header and then either a 12-byte core header or a larger info header. It
 * builds a palette for 8 bits or fewer, then fills the frame through decodeRle or row by row,
 * mapping the file's row order onto top-down frame rows. readFrame decodes again on every call and
 * attaches the base class's stream for frame 0.
 */
package com.aspose.slides.internal.imageio;

import java.io.IOException;

/**
 * Decodes Windows BMP files: OS/2 core and Windows info headers (any version), 1, 4, 8, 16, 24
 * and 32 bits per pixel, BI_RGB, BI_BITFIELDS and RLE8/RLE4 compression, bottom-up and top-down
 * rows. A 32-bit BI_RGB image whose alpha bytes are all zero is read as opaque. A BMP holds one
 * frame.
 */
public class BmpImageReader extends WholeFileImageReader {
    @Override
    public int getFrameCount(boolean allowSearch) throws IOException {
        byte[] b = bytes();
        // Only the "BM" signature is checked; nothing is decoded to count frames.
        return b.length >= 2 && b[0] == 'B' && b[1] == 'M' ? 1 : 0;
    }

    @Override
    public ImageFrame readFrame(int index) throws IOException {
        if (index != 0) {
            throw new IOException("A BMP file holds one frame; index " + index + " does not exist");
        }
        ArgbImageFrame frame = decode(bytes());
        frame.setStream(getFrameStream(0));
        return frame;
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) | ((b[at + 1] & 0xFF) << 8);
    }

    private static int s32(byte[] b, int at) {
        return (b[at] & 0xFF) | ((b[at + 1] & 0xFF) << 8) | ((b[at + 2] & 0xFF) << 16) | ((b[at + 3] & 0xFF) << 24);
    }

    /** Decodes a complete BMP file held in memory. */
    public static ArgbImageFrame decode(byte[] bmp) throws IOException {
        if (bmp.length < 26 || bmp[0] != 'B' || bmp[1] != 'M') {
            throw new IOException("Not a BMP file");
        }
        // The pixel data offset sits at byte 10 of the file header, and the info header begins at
        // 14 with its own size.
        int pixelOffset = s32(bmp, 10);
        int headerSize = s32(bmp, 14);
        int width;
        int height;
        int bitCount;
        int compression = 0;
        int colorsUsed = 0;
        int paletteEntrySize;
        int redMask = 0;
        int greenMask = 0;
        int blueMask = 0;
        int alphaMask = 0;
        float dpiX = 0;
        float dpiY = 0;
        // A 12-byte core header holds 16-bit width and height, with the height sign-extended
        // through short, and its palette entries are 3 bytes instead of 4.
        if (headerSize == 12) {
            width = u16(bmp, 18);
            height = (short) u16(bmp, 20);
            bitCount = u16(bmp, 24);
            paletteEntrySize = 3;
        } else {
            if (bmp.length < 14 + 40) {
                throw new IOException("Truncated BMP header");
            }
            width = s32(bmp, 18);
            height = s32(bmp, 22);
            bitCount = u16(bmp, 28);
            compression = s32(bmp, 30);
            // Pixels per meter times 0.0254 gives dots per inch, e.g. 3780 becomes about 96.
            dpiX = (float) (s32(bmp, 38) * 0.0254);
            dpiY = (float) (s32(bmp, 42) * 0.0254);
            colorsUsed = s32(bmp, 46);
            paletteEntrySize = 4;
            // Compression 3 and 6 carry channel masks, read right after the first 40 header bytes;
            // an alpha mask is read only from a header of 56 bytes or more, or with compression 6.
            if (compression == 3 || compression == 6) {
                // masks follow a 40-byte header, or are part of a V2+ header
                int at = 14 + 40;
                redMask = s32(bmp, at);
                greenMask = s32(bmp, at + 4);
                blueMask = s32(bmp, at + 8);
                if (headerSize >= 56 || compression == 6) {
                    alphaMask = s32(bmp, at + 12);
                }
            }
        }
        // A negative height marks top-down rows, and its magnitude is the real height.
        boolean topDown = height < 0;
        height = Math.abs(height);
        if (width <= 0 || height <= 0) {
            throw new IOException("Invalid BMP size " + width + " x " + height);
        }
        int[] palette = null;
        if (bitCount <= 8) {
            int count = colorsUsed > 0 ? colorsUsed : 1 << bitCount;
            palette = new int[count];
            // The palette follows the info header, after the 12 mask bytes when BI_BITFIELDS uses
            // a 40-byte header; if the file ends first the loop stops, leaving the remaining
            // entries 0, transparent black.
            int at = 14 + headerSize + ((compression == 3 && headerSize == 40) ? 12 : 0);
            for (int i = 0; i < count && at + 2 < bmp.length; i++, at += paletteEntrySize) {
                palette[i] = 0xFF000000 | ((bmp[at + 2] & 0xFF) << 16) | ((bmp[at + 1] & 0xFF) << 8) | (bmp[at] & 0xFF);
            }
        }
        ArgbImageFrame frame = new ArgbImageFrame(width, height);
        if (compression == 1 || compression == 2) {
            decodeRle(bmp, pixelOffset, frame, palette, compression == 2, topDown);
        } else {
            // 16-bit BI_RGB uses the 5-5-5 layout, so these masks replace whatever was read.
            if (bitCount == 16 && compression == 0) {
                redMask = 0x7C00;
                greenMask = 0x03E0;
                blueMask = 0x001F;
            }
            // 16-bit pixels always go through masks, while 32-bit pixels do so only with
            // compression 3 or 6; 32-bit BI_RGB takes the byte path below.
            boolean masks = bitCount == 16 || ((compression == 3 || compression == 6) && bitCount == 32);
            // Rows are padded to a multiple of four bytes: a 3-pixel 24-bit row is 72 bits, so (72
            // + 31) / 32 * 4 = 12 bytes.
            int stride = ((width * bitCount + 31) / 32) * 4;
            boolean anyAlpha = false;
            for (int row = 0; row < height; row++) {
                // Bottom-up files store the last image row first, so stored row 0 goes to y =
                // height - 1.
                int y = topDown ? row : height - 1 - row;
                int at = pixelOffset + row * stride;
                // Only the row's unpadded bytes must be present, so a final row that lacks its
                // padding is still accepted.
                if (at + (width * bitCount + 7) / 8 > bmp.length) {
                    throw new IOException("Truncated BMP pixel data");
                }
                for (int x = 0; x < width; x++) {
                    int argb;
                    if (bitCount <= 8) {
                        int bit = x * bitCount;
                        // Pixels of 1, 4 or 8 bits are packed from the high bit down; for 4 bits,
                        // x = 1 gives bit 4 and shift 8 - 4 - 4 = 0, which is the low nibble of
                        // the first byte.
                        int index = ((bmp[at + (bit >> 3)] & 0xFF) >> (8 - bitCount - (bit & 7))) & ((1 << bitCount) - 1);
                        // An index past the end of the palette becomes opaque black.
                        argb = index < palette.length ? palette[index] : 0xFF000000;
                    } else if (masks) {
                        int v = bitCount == 16 ? u16(bmp, at + 2 * x) : s32(bmp, at + 4 * x);
                        // Without an alpha mask the pixel is opaque.
                        int a = alphaMask != 0 ? channel(v, alphaMask) : 0xFF;
                        argb = (a << 24) | (channel(v, redMask) << 16) | (channel(v, greenMask) << 8) | channel(v, blueMask);
                    } else if (bitCount == 24) {
                        int p = at + 3 * x;
                        argb = 0xFF000000 | ((bmp[p + 2] & 0xFF) << 16) | ((bmp[p + 1] & 0xFF) << 8) | (bmp[p] & 0xFF);
                    } else if (bitCount == 32) {
                        int p = at + 4 * x;
                        argb = ((bmp[p + 3] & 0xFF) << 24) | ((bmp[p + 2] & 0xFF) << 16) | ((bmp[p + 1] & 0xFF) << 8) | (bmp[p] & 0xFF);
                        // Records whether any alpha byte is nonzero, for the pass after the rows.
                        anyAlpha |= (bmp[p + 3] & 0xFF) != 0;
                    } else {
                        throw new IOException("Unsupported BMP bit count " + bitCount);
                    }
                    frame.setPixel(x, y, argb);
                }
            }
            // When every alpha byte of a 32-bit BI_RGB image is zero, the fourth byte is treated
            // as unused and all pixels are made opaque.
            if (bitCount == 32 && compression == 0 && !anyAlpha) {
                int[] pixels = frame.getPixels();
                for (int i = 0; i < pixels.length; i++) {
                    pixels[i] |= 0xFF000000;
                }
            }
        }
        frame.setDpiX(dpiX);
        frame.setDpiY(dpiY);
        return frame;
    }

    /** The masked bits of v scaled to 0..255. */
    private static int channel(int v, int mask) {
        if (mask == 0) {
            return 0;
        }
        // Shifts the field down and rescales it from 0..max to 0..255 with rounding: the mask
        // 0x7C00 gives shift 10 and max 31, so a field of 16 becomes (16 * 255 + 15) / 31 = 132.
        int shift = Integer.numberOfTrailingZeros(mask);
        int max = mask >>> shift;
        return (int) (((long) ((v & mask) >>> shift) * 255 + max / 2) / max);
    }

    private static void decodeRle(byte[] b, int at, ArgbImageFrame frame, int[] palette, boolean four, boolean topDown)
            throws IOException {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int x = 0;
        int row = 0;
        // Reads byte pairs until the data or the rows run out; a nonzero first byte repeats the
        // second, and a zero first byte is an escape in which 0 ends the row, 1 ends the bitmap, 2
        // moves by the next two bytes and a larger value starts an absolute run.
        while (at + 1 < b.length && row < height) {
            int count = b[at] & 0xFF;
            int value = b[at + 1] & 0xFF;
            at += 2;
            if (count > 0) {
                // In RLE4 a run alternates the high and low nibble of its value; pixels past the
                // row width are dropped.
                for (int i = 0; i < count && x < width; i++, x++) {
                    int index = four ? ((i & 1) == 0 ? value >> 4 : value & 15) : value;
                    put(frame, palette, x, row, index, topDown);
                }
            } else if (value == 0) {
                x = 0;
                row++;
            } else if (value == 1) {
                return;
            } else if (value == 2) {
                if (at + 1 >= b.length) {
                    throw new IOException("Truncated BMP RLE data");
                }
                x += b[at] & 0xFF;
                row += b[at + 1] & 0xFF;
                at += 2;
            } else {
                // An absolute run of n pixels takes n bytes in RLE8 or (n + 1) / 2 in RLE4, padded
                // to an even count: 5 RLE4 pixels use 3 bytes plus 1 padding byte.
                int bytes = four ? (value + 1) / 2 : value;
                for (int i = 0; i < value; i++, x++) {
                    int v = b[at + (four ? i / 2 : i)] & 0xFF;
                    int index = four ? ((i & 1) == 0 ? v >> 4 : v & 15) : v;
                    if (x < width) {
                        put(frame, palette, x, row, index, topDown);
                    }
                }
                at += bytes + (bytes & 1);
            }
        }
    }

    private static void put(ArgbImageFrame frame, int[] palette, int x, int row, int index, boolean topDown) {
        // Rows pushed past the bottom by an end-of-line or delta escape are ignored.
        if (row >= frame.getHeight()) {
            return;
        }
        // Rows count from the first stored row, so bottom-up files are mirrored just as in the
        // uncompressed path.
        int y = topDown ? row : frame.getHeight() - 1 - row;
        frame.setPixel(x, y, index < palette.length ? palette[index] : 0xFF000000);
    }
}
