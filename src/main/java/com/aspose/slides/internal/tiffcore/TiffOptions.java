package com.aspose.slides.internal.tiffcore;

import com.aspose.slides.internal.ifd.IfdEntry;

/**
 * The layout of a strip-organized TIFF image as its directory gives it: size, samples, bits per
 * sample, photometric interpretation (0 white is zero, 1 black is zero, 2 RGB, 3 palette,
 * 5 CMYK), strip offsets and byte counts, rows per strip, colour map and byte order.
 */
public class TiffOptions {
    private int width;
    private int height;
    private int[] bitsPerSample = {1};
    private int samplesPerPixel = 1;
    private int photometric = 1;
    private int compression = 1;
    private long[] stripOffsets = new long[0];
    private long[] stripByteCounts = new long[0];
    private int rowsPerStrip = Integer.MAX_VALUE;
    private int[] colorMap;
    private int extraSamples;
    private boolean littleEndian = true;

    /** Reads the options from the entries of an image file directory. */
    public static TiffOptions fromEntries(IfdEntry[] entries, boolean littleEndian) {
        TiffOptions o = new TiffOptions();
        o.littleEndian = littleEndian;
        for (IfdEntry e : entries) {
            long[] v = numbers(e.getValue());
            if (v.length == 0) {
                continue;
            }
            switch (e.getTag()) {
                case 256: o.width = (int) v[0]; break;
                case 257: o.height = (int) v[0]; break;
                case 258:
                    o.bitsPerSample = new int[v.length];
                    for (int i = 0; i < v.length; i++) {
                        o.bitsPerSample[i] = (int) v[i];
                    }
                    break;
                case 259: o.compression = (int) v[0]; break;
                case 262: o.photometric = (int) v[0]; break;
                case 273: o.stripOffsets = v; break;
                case 277: o.samplesPerPixel = (int) v[0]; break;
                case 278: o.rowsPerStrip = (int) Math.min(Integer.MAX_VALUE, v[0]); break;
                case 279: o.stripByteCounts = v; break;
                case 320:
                    o.colorMap = new int[v.length];
                    for (int i = 0; i < v.length; i++) {
                        o.colorMap[i] = (int) v[i];
                    }
                    break;
                case 338: o.extraSamples = v.length; break;
                default: break;
            }
        }
        return o;
    }

    /** The values of an entry as numbers, whatever array or number type holds them. */
    static long[] numbers(Object value) {
        if (value instanceof long[]) {
            return (long[]) value;
        }
        if (value instanceof int[]) {
            int[] a = (int[]) value;
            long[] r = new long[a.length];
            for (int i = 0; i < a.length; i++) {
                r[i] = a[i] & 0xFFFFFFFFL;
            }
            return r;
        }
        if (value instanceof short[]) {
            short[] a = (short[]) value;
            long[] r = new long[a.length];
            for (int i = 0; i < a.length; i++) {
                r[i] = a[i] & 0xFFFF;
            }
            return r;
        }
        if (value instanceof byte[]) {
            byte[] a = (byte[]) value;
            long[] r = new long[a.length];
            for (int i = 0; i < a.length; i++) {
                r[i] = a[i] & 0xFF;
            }
            return r;
        }
        if (value instanceof Number) {
            return new long[] {((Number) value).longValue()};
        }
        return new long[0];
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public int[] getBitsPerSample() {
        return bitsPerSample;
    }

    public void setBitsPerSample(int[] value) {
        bitsPerSample = value;
    }

    public int getSamplesPerPixel() {
        return samplesPerPixel;
    }

    public void setSamplesPerPixel(int value) {
        samplesPerPixel = value;
    }

    /** Bits of one sample; every sample of a pixel has this size unless the directory differs. */
    public int getSampleBits(int sample) {
        return bitsPerSample[Math.min(sample, bitsPerSample.length - 1)];
    }

    /** The sum of the bits of all samples of one pixel. */
    public int getBitsPerPixel() {
        int bits = 0;
        for (int i = 0; i < samplesPerPixel; i++) {
            bits += getSampleBits(i);
        }
        return bits;
    }

    public int getPhotometric() {
        return photometric;
    }

    public void setPhotometric(int value) {
        photometric = value;
    }

    public int getCompression() {
        return compression;
    }

    public void setCompression(int value) {
        compression = value;
    }

    public long[] getStripOffsets() {
        return stripOffsets;
    }

    public void setStripOffsets(long[] value) {
        stripOffsets = value;
    }

    public long[] getStripByteCounts() {
        return stripByteCounts;
    }

    public void setStripByteCounts(long[] value) {
        stripByteCounts = value;
    }

    /** Rows per strip, never more than the image height. */
    public int getRowsPerStrip() {
        return Math.max(1, Math.min(rowsPerStrip, Math.max(1, height)));
    }

    public void setRowsPerStrip(int value) {
        rowsPerStrip = value;
    }

    /** The colour map: all red values, then all green, then all blue, each 0..65535. */
    public int[] getColorMap() {
        return colorMap;
    }

    public void setColorMap(int[] value) {
        colorMap = value;
    }

    public int getExtraSamples() {
        return extraSamples;
    }

    public void setExtraSamples(int value) {
        extraSamples = value;
    }

    public boolean isLittleEndian() {
        return littleEndian;
    }

    public void setLittleEndian(boolean value) {
        littleEndian = value;
    }
}
