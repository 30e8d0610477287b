/*
 * Holds the six fields of a bitmap info header as immutable values and derives the padded row
 * length from width and bit count. Equality compares all six fields, while the hash mixes five of
 * them and leaves planes out.
 */
package com.aspose.slides.internal.common;

/** The header of a device-independent bitmap (BITMAPINFOHEADER). */
public final class DibHeader {
    private final int width;
    private final int height;
    private final int planes;
    private final int bitCount;
    private final long compression;
    private final long imageSize;

    public DibHeader(int width, int height, int planes, int bitCount, long compression, long imageSize) {
        this.width = width;
        this.height = height;
        this.planes = planes;
        this.bitCount = bitCount;
        this.compression = compression;
        this.imageSize = imageSize;
    }

    public int getWidth() {
        return width;
    }

    /** Positive for a bottom-up bitmap, negative for top-down. */
    public int getHeight() {
        return height;
    }

    public int getPlanes() {
        return planes;
    }

    public int getBitCount() {
        return bitCount;
    }

    public long getCompression() {
        return compression;
    }

    public long getImageSize() {
        return imageSize;
    }

    /** Bytes per row: rows are padded to whole 32-bit words. */
    public int getStride() {
        // Rounds the row's bit length up to a multiple of 32, then turns 32-bit words into bytes;
        // for example width 10 at 24 bits gives 240 bits, (240 + 31) / 32 = 8 words, 8 * 4 = 32
        // bytes. Height and its sign play no part.
        return ((width * bitCount + 31) / 32) * 4;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DibHeader)) {
            return false;
        }
        DibHeader o = (DibHeader) obj;
        return o.width == width && o.height == height && o.planes == planes && o.bitCount == bitCount
                && o.compression == compression && o.imageSize == imageSize;
    }

    @Override
    public int hashCode() {
        return (((width * 397 ^ height) * 397 ^ bitCount) * 397 ^ (int) compression) * 397 ^ (int) imageSize;
    }

    @Override
    public String toString() {
        return "Width: " + width + ", Height: " + height + ", BitCount: " + bitCount + ", Compression: " + compression;
    }
}
