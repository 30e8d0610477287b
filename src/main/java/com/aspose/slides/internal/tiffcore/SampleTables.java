package com.aspose.slides.internal.tiffcore;

/** Lookup tables that scale each sample of a pixel from its stored bit depth to 0..255. */
public final class SampleTables {
    private SampleTables() {
    }

    /**
     * One table per sample, indexed by the stored value. Palette images keep the raw index (the
     * colour map is applied later); samples wider than 16 bits get no table (null).
     */
    public static int[][] create(TiffOptions options) {
        int n = options.getSamplesPerPixel();
        int[][] tables = new int[n][];
        for (int s = 0; s < n; s++) {
            int bits = options.getSampleBits(s);
            if (bits <= 0 || bits > 16) {
                continue;
            }
            int size = 1 << bits;
            int max = size - 1;
            int[] t = new int[size];
            boolean raw = options.getPhotometric() == 3 && s == 0;
            for (int v = 0; v < size; v++) {
                t[v] = raw ? v : (max == 0 ? 0 : (v * 255 + max / 2) / max);
            }
            tables[s] = t;
        }
        return tables;
    }
}
