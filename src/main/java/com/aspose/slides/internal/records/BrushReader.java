/*
 * Parses one brush object from a byte range of a larger array. readBrush skips the version, reads
 * the kind (0 solid, 1 hatch, 2 texture, 3 path gradient, 4 linear gradient) and calls the reader
 * for that kind, which consumes fields in stored order by advancing the shared cursor pos. Reads
 * are checked against end, the exclusive limit of the range, and a read past it raises an
 * ArgumentException. Integers, floats and colours are little-endian.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.extrusion.PointRecord;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.styling.MatrixRecord;

/** Reads the little-endian brush objects of a metafile into brush records. */
final class BrushReader {
    /**
     * Path point flags; pathPoints tests PATH_RELATIVE first, so it wins when both are set.
     */
    private static final int PATH_COMPRESSED = 0x4000;
    private static final int PATH_RELATIVE = 0x0800;

    private final byte[] data;
    private final int end;
    private int pos;

    private BrushReader(byte[] data, int offset, int length) {
        if (offset < 0 || length < 0 || offset + length > data.length) {
            throw new ArgumentException("The brush lies outside the data.");
        }
        this.data = data;
        this.pos = offset;
        this.end = offset + length;
    }

    static ShapeRecord readBrush(byte[] data, int offset, int length) {
        BrushReader r = new BrushReader(data, offset, length);
        r.int32(); // version
        int kind = r.int32();
        switch (kind) {
            case 0:
                return new ShapeRecord(kind, new SolidRecord(r.color()));
            case 1:
                // Java evaluates arguments left to right, so the hatch style is read before the
                // two colours, matching their stored order.
                return new ShapeRecord(kind, new HatchRecord(r.int32() & 0xffffffffL, r.color(), r.color()));
            case 2:
                return new ShapeRecord(kind, r.texture());
            case 3:
                return new ShapeRecord(kind, r.pathGradient());
            case 4:
                return new ShapeRecord(kind, r.linearGradient());
            default:
                throw new ArgumentException("Unknown brush kind " + kind + ".");
        }
    }

    private BitmapRecord texture() {
        long flags = int32() & 0xffffffffL;
        long wrap = int32() & 0xffffffffL;
        // A transform is stored, before the image, only when flag bit 0x02 is set.
        MatrixRecord transform = (flags & 2) != 0 ? matrix() : null;
        int32(); // image version
        int type = int32();
        byte[] bytes;
        // Type 1 skips five header ints and takes every remaining byte of the range; any other
        // type reads a declared size, clamped by Math.min to the bytes left.
        if (type == 1) {
            int32(); // width
            int32(); // height
            int32(); // stride
            int32(); // pixel format
            int32(); // 0 raw pixels, 1 compressed file
            bytes = rest();
        } else {
            int32(); // metafile type
            int size = int32();
            bytes = bytes(Math.min(size, end - pos));
        }
        return new BitmapRecord(flags, wrap, new ImageInfo(transform, new EmbeddedImage(type, bytes)));
    }

    private GradientRecord pathGradient() {
        long flags = int32() & 0xffffffffL;
        long wrap = int32() & 0xffffffffL;
        ColorEntry centerColor = color();
        CenterRecord center = new CenterRecord(float32(), float32());
        ColorEntry[] colors = new ColorEntry[count()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = color();
        }
        ObjectRecord boundary;
        // With flag bit 0x01 the boundary is a path object preceded by its byte size; setting pos
        // to next skips whatever pathPoints left unread, such as the point types.
        if ((flags & 1) != 0) {
            int size = int32();
            int next = pos + size;
            boundary = new PathDataRecord(TextShape.fromPolygon(pathPoints(), true));
            pos = next;
        } else {
            int n = count();
            // Each point takes 8 bytes; dividing instead of multiplying keeps a large n from
            // overflowing, so 20 bytes left allow at most 2 points.
            if (n > (end - pos) / 8) {
                throw new ArgumentException("The brush record ends early.");
            }
            boundary = PolygonRecord.read(data, pos, n);
            pos += n * 8;
        }
        MatrixRecord transform = (flags & 2) != 0 ? matrix() : null;
        RecordEntry blend = null;
        // Preset colours (0x04) take precedence over blend factors (0x08); at most one is read and
        // it fills a one-element array.
        if ((flags & 4) != 0) {
            blend = presetColors();
        } else if ((flags & 8) != 0) {
            blend = factors();
        }
        PointRecord focus = null;
        // The focus scale, under flag 0x40, is a count followed by two floats.
        if ((flags & 0x40) != 0) {
            int32(); // always 2
            focus = new PointRecord(float32(), float32());
        }
        return new GradientRecord(flags, wrap, centerColor, center, colors, boundary,
                new GradientExtras(transform, new RecordEntry[] { blend }, focus));
    }

    private FillRecord linearGradient() {
        long flags = int32() & 0xffffffffL;
        long wrap = int32() & 0xffffffffL;
        BoundsRecord bounds = new BoundsRecord(float32(), float32(), float32(), float32());
        ColorEntry start = color();
        ColorEntry stop = color();
        int32();
        int32();
        MatrixRecord transform = (flags & 2) != 0 ? matrix() : null;
        // Slot 0 holds preset colours, slot 1 the factors of flag 0x08 and slot 2 those of 0x10;
        // unset slots stay null, and unlike the path gradient every flagged block is read.
        RecordEntry[] entries = new RecordEntry[3];
        if ((flags & 4) != 0) {
            entries[0] = presetColors();
        }
        if ((flags & 8) != 0) {
            entries[1] = factors();
        }
        if ((flags & 0x10) != 0) {
            entries[2] = factors();
        }
        return new FillRecord(flags, wrap, bounds, start, stop, new GradientExtras(transform, entries, null));
    }

    private PathRecord presetColors() {
        int n = count();
        // All n positions come first, then n colours.
        float[] positions = floats(n);
        ColorEntry[] colors = new ColorEntry[n];
        for (int i = 0; i < n; i++) {
            colors[i] = color();
        }
        return new PathRecord(positions, colors);
    }

    private FloatPairRecord factors() {
        int n = count();
        float[] positions = floats(n);
        return new FloatPairRecord(positions, floats(n));
    }

    /** The points of a path object (its point types are not needed for a boundary). */
    private PointF2[] pathPoints() {
        int32(); // version
        int n = count();
        int flags = int32();
        PointF2[] points = new PointF2[n];
        float x = 0;
        float y = 0;
        for (int i = 0; i < n; i++) {
            // Relative deltas accumulate from (0, 0) onto the previous point; compressed points
            // are absolute 16-bit values; otherwise each coordinate is a float.
            if ((flags & PATH_RELATIVE) != 0) {
                x += relative();
                y += relative();
            } else if ((flags & PATH_COMPRESSED) != 0) {
                x = int16();
                y = int16();
            } else {
                x = float32();
                y = float32();
            }
            points[i] = new PointF2(x, y);
        }
        return points;
    }

    /** A relative coordinate: 7 bits signed in one byte, or 15 bits signed in two when the top bit is set. */
    private int relative() {
        need(1);
        int b = data[pos++] & 0xff;
        if ((b & 0x80) == 0) {
            // Shifting left 25 then right 25 sign-extends bit 6: 0x7F gives -1, 0x3F gives 63.
            return (b << 25) >> 25;
        }
        need(1);
        // The first byte's low 7 bits are the high bits of a 15-bit value sign-extended by the
        // shifts: bytes 0xC0 0x00 give 0x4000, which becomes -16384.
        int v = ((b & 0x7f) << 8) | (data[pos++] & 0xff);
        return (v << 17) >> 17;
    }

    private MatrixRecord matrix() {
        return new MatrixRecord(float32(), float32(), float32(), float32(), float32(), float32());
    }

    private ColorEntry color() {
        need(4);
        ColorEntry c = ColorEntry.fromBytes(data, pos);
        pos += 4;
        return c;
    }

    private int count() {
        int n = int32();
        // A count may not exceed the bytes left, so with 12 bytes remaining a count of 13 throws
        // before any array is allocated.
        if (n < 0 || n > (end - pos)) {
            throw new ArgumentException("Bad count in a brush record.");
        }
        return n;
    }

    private float[] floats(int n) {
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = float32();
        }
        return values;
    }

    private byte[] rest() {
        return bytes(end - pos);
    }

    private byte[] bytes(int n) {
        need(n);
        byte[] b = new byte[n];
        System.arraycopy(data, pos, b, 0, n);
        pos += n;
        return b;
    }

    private int int16() {
        need(2);
        // The cast to short sign-extends, so bytes 0xFF 0xFF give -1.
        int v = (short) ((data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8);
        pos += 2;
        return v;
    }

    private int int32() {
        need(4);
        int v = readInt(data, pos);
        pos += 4;
        return v;
    }

    private float float32() {
        return Float.intBitsToFloat(int32());
    }

    private void need(int n) {
        if (pos + n > end) {
            throw new ArgumentException("The brush record ends early.");
        }
    }

    static int readInt(byte[] d, int offset) {
        // Little-endian: bytes 01 00 00 00 give 1.
        return (d[offset] & 0xff) | (d[offset + 1] & 0xff) << 8 | (d[offset + 2] & 0xff) << 16 | (d[offset + 3] & 0xff) << 24;
    }

    static float readFloat(byte[] d, int offset) {
        return Float.intBitsToFloat(readInt(d, offset));
    }
}
