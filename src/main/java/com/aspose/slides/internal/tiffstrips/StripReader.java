package com.aspose.slides.internal.tiffstrips;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.tiffcore.TiffOptions;

/**
 * Finds the strip that holds a row and where its stored bytes are. Asking for the start row of a
 * row's strip makes that strip the current one, whose offset and byte count prepareStrip uses.
 */
public class StripReader {
    private final ImageStream stream;
    private final TiffOptions options;
    private final int height;
    private final int stripCount;
    private final int rowsPerStrip;
    private int currentStrip;

    public StripReader(ImageStream stream, TiffOptions options, int height, int stripCount, int rowsPerStrip) {
        this.stream = stream;
        this.options = options;
        this.height = height;
        this.stripCount = Math.max(1, stripCount);
        this.rowsPerStrip = Math.max(1, rowsPerStrip);
    }

    private int stripOf(int row) {
        return Math.min(row / rowsPerStrip, stripCount - 1);
    }

    /** The first row of the strip holding row; that strip becomes the current one. */
    public int getStripStartRow(int row) {
        currentStrip = stripOf(row);
        return currentStrip * rowsPerStrip;
    }

    /** The row after the last row of the strip holding row (at most the image height). */
    public int getStripEndRow(int row) {
        return (int) Math.min((long) (stripOf(row) + 1) * rowsPerStrip, height);
    }

    public int getCurrentStrip() {
        return currentStrip;
    }

    /** File offset of the current strip's data. */
    public long getStripOffset() {
        long[] offsets = options.getStripOffsets();
        return currentStrip < offsets.length ? offsets[currentStrip] & 0xFFFFFFFFL : 0L;
    }

    /** Stored byte count of the current strip, or -1 when the directory gives none. */
    public long getStripByteCount() {
        long[] counts = options.getStripByteCounts();
        return currentStrip < counts.length ? counts[currentStrip] & 0xFFFFFFFFL : -1L;
    }

    public ImageStream getStream() {
        return stream;
    }
}
