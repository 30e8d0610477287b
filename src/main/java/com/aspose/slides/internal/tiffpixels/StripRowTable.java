package com.aspose.slides.internal.tiffpixels;

/** Maps image rows to strips: strip i holds rows [i * rowsPerStrip, (i + 1) * rowsPerStrip). */
public class StripRowTable {
    private final int height;
    private final int stripCount;
    private final int rowsPerStrip;

    public StripRowTable(int height, int stripCount, int rowsPerStrip) {
        this.height = height;
        this.stripCount = Math.max(1, stripCount);
        this.rowsPerStrip = Math.max(1, rowsPerStrip);
    }

    /** The strip holding the row, at most the last strip. */
    public int getStripIndex(int row) {
        return Math.min(row / rowsPerStrip, stripCount - 1);
    }

    /** The first row of the strip; past the last strip this is the image height. */
    public int getStripStartRow(int stripIndex) {
        if (stripIndex >= stripCount) {
            return height;
        }
        return (int) Math.min((long) stripIndex * rowsPerStrip, height);
    }

    public int getStripCount() {
        return stripCount;
    }
}
