package com.aspose.slides.internal.records;

/** A gradient boundary given as a closed polygon. */
public class PolygonRecord extends ObjectRecord {
    private final ShapeEntry[] entries;

    public PolygonRecord(ShapeEntry[] entries) {
        this.entries = entries == null ? new ShapeEntry[0] : entries;
    }

    /** Reads count points, each two little-endian floats (x, y), starting at offset. */
    public static PolygonRecord read(byte[] data, int offset, int count) {
        ShapeEntry[] points = new ShapeEntry[count];
        for (int i = 0; i < count; i++) {
            points[i] = new ShapeEntry(BrushReader.readFloat(data, offset + i * 8), BrushReader.readFloat(data, offset + i * 8 + 4));
        }
        return new PolygonRecord(points);
    }

    public final int getCount() {
        return entries.length;
    }

    public final ShapeEntry[] getEntries() {
        return entries;
    }
}
