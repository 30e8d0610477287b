package com.aspose.slides.internal.metafiles;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A Windows metafile held as its bytes, with what its headers tell: the metafile type (1 WMF,
 * 2 placeable WMF, 3 EMF, 4 EMF+ only, 5 EMF+ dual), the picture frame in logical units and the
 * resolution (logical units per inch), so that width / resolution is the size in inches.
 */
public class MetafileSource implements Cloneable {
    private static final int PLACEABLE_KEY = 0x9AC6CDD7;
    private final byte[] data;
    private int metafileType;
    private int left;
    private int top;
    private int width;
    private int height;
    private float dpiX = 96f;
    private float dpiY = 96f;

    /** Reads the headers of the metafile bytes; throws IllegalArgumentException for other data. */
    public MetafileSource(byte[] data) {
        this.data = data;
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (data.length >= 22 && b.getInt(0) == PLACEABLE_KEY) {
            metafileType = 2;
            left = b.getShort(6);
            top = b.getShort(8);
            width = b.getShort(10) - left;
            height = b.getShort(12) - top;
            int inch = b.getShort(14) & 0xFFFF;
            if (inch > 0) {
                dpiX = dpiY = inch;
            }
        } else if (data.length >= 88 && b.getInt(0) == 1 && b.getInt(40) == 0x464D4520) {
            readEnhanced(b);
        } else if (data.length >= 18 && (b.getShort(0) == 1 || b.getShort(0) == 2) && b.getShort(2) == 9) {
            metafileType = 1;
            readWindowExtent(b, 18);
        } else {
            throw new IllegalArgumentException("The data is not a Windows metafile.");
        }
    }

    /** A WMF without placeable header has its size only in its SETWINDOWORG/SETWINDOWEXT records. */
    private void readWindowExtent(ByteBuffer b, int offset) {
        int pos = offset;
        while (pos + 6 <= b.limit()) {
            long words = b.getInt(pos) & 0xFFFFFFFFL;
            int function = b.getShort(pos + 4) & 0xFFFF;
            if (words < 3 || function == 0) {
                break;
            }
            if (function == 0x020B && pos + 10 <= b.limit()) {
                top = b.getShort(pos + 6);
                left = b.getShort(pos + 8);
            } else if (function == 0x020C && pos + 10 <= b.limit()) {
                height = Math.abs(b.getShort(pos + 6));
                width = Math.abs(b.getShort(pos + 8));
                break;
            }
            pos += (int) Math.min(Integer.MAX_VALUE, words * 2);
        }
    }

    private void readEnhanced(ByteBuffer b) {
        int deviceX = b.getInt(72);
        int deviceY = b.getInt(76);
        int mmX = b.getInt(80);
        int mmY = b.getInt(84);
        if (deviceX > 0 && mmX > 0) {
            dpiX = deviceX * 25.4f / mmX;
        }
        if (deviceY > 0 && mmY > 0) {
            dpiY = deviceY * 25.4f / mmY;
        }
        // The frame is in 0.01 mm, inclusive.
        float unitsX = dpiX / 2540f;
        float unitsY = dpiY / 2540f;
        left = Math.round(b.getInt(24) * unitsX);
        top = Math.round(b.getInt(28) * unitsY);
        width = Math.round((b.getInt(32) - b.getInt(24) + 1) * unitsX);
        height = Math.round((b.getInt(36) - b.getInt(28) + 1) * unitsY);
        metafileType = 3;
        int next = b.getInt(4);
        // An EMF+ file starts with a comment record (type 70) holding "EMF+" and the EMF+ header,
        // whose flag bit 0 tells a dual file (also drawable as plain EMF) from an EMF+ only one.
        if (next > 0 && next + 28 <= b.limit() && b.getInt(next) == 70 && b.getInt(next + 12) == 0x2B464D45
                && (b.getShort(next + 16) & 0xFFFF) == 0x4001) {
            metafileType = (b.getShort(next + 18) & 1) != 0 ? 5 : 4;
        }
    }

    /** Reads a metafile from the stream's current position to its end. */
    public static MetafileSource fromStream(ImageStream stream) {
        MemoryStream copy = new MemoryStream();
        try {
            byte[] buffer = new byte[65536];
            int n;
            while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
                copy.write(buffer, 0, n);
            }
            return create(copy.toArray());
        } finally {
            copy.dispose();
        }
    }

    public static MetafileSource fromFile(String path) {
        FileStream stream = new FileStream(path, 3, 1);
        try {
            return fromStream(stream);
        } finally {
            stream.close();
        }
    }

    /** The metafile of the bytes: a WMF as a BasicMetafile, an EMF as an ExtendedMetafile. */
    public static MetafileSource create(byte[] data) {
        MetafileSource probe = new MetafileSource(data);
        if (probe.getMetafileType() <= 2) {
            return new com.aspose.slides.internal.basicmetafile.BasicMetafile(data);
        }
        return new com.aspose.slides.internal.extendedmetafile.ExtendedMetafile(data);
    }

    public byte[] getData() {
        return data;
    }

    /** A new stream over the metafile bytes. */
    public ImageStream getStream() {
        return new MemoryStream(data, false);
    }

    public int getMetafileType() {
        return metafileType;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getHorizontalResolution() {
        return dpiX;
    }

    public float getVerticalResolution() {
        return dpiY;
    }

    /** The picture frame in logical units. */
    public RectangleF getFrame() {
        return new RectangleF(left, top, width, height);
    }

    /**
     * Renders the metafile into a new bitmap of its frame size (width by height), drawn by the
     * metafile renderer of ImageUtils.
     */
    public com.aspose.slides.internal.graphics.Bitmap2 toBitmap() {
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("The metafile has an empty frame.");
        }
        return com.aspose.slides.internal.images.ImageUtils.renderDefault(data, new RectangleF(0, 0, width, height));
    }

    /** A copy sharing nothing with this one. */
    public Object deepCopy() throws CloneNotSupportedException {
        return create(data.clone());
    }
}
