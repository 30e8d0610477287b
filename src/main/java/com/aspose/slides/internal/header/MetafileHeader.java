package com.aspose.slides.internal.header;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * What the header of a WMF tells its player: the picture frame in logical units, the resolution,
 * where the records start and how many object slots the records use. DEFAULT is the state a
 * device context starts from without a metafile: a 1 x 1 window at the origin, 96 dpi.
 */
public class MetafileHeader {
    public static final MetafileHeader DEFAULT = new MetafileHeader(new RectangleF(0, 0, 1, 1), 96f, 1);

    private static final int PLACEABLE_SIZE = 22;
    private static final int PLACEABLE_KEY = 0x9AC6CDD7;

    private final byte[] data;
    private final RectangleF bounds;
    private final float dpi;
    private final int unitMode;
    private final int recordsOffset;
    private final int objectCount;
    private ImageStream stream;

    /**
     * A header with the given frame. Unit mode 2 means the frame is in document units of a known
     * resolution (a placeable WMF); unit mode 1 means logical units are device pixels.
     */
    public MetafileHeader(RectangleF bounds, float dpi, int unitMode) {
        this.data = null;
        this.bounds = bounds.copy();
        this.dpi = dpi;
        this.unitMode = unitMode;
        this.recordsOffset = 0;
        this.objectCount = 0;
    }

    /**
     * Reads the header of a WMF (plain or placeable) whose frame (in logical units) and resolution
     * (logical units per inch) are known.
     */
    public MetafileHeader(byte[] data, RectangleF frame, float dpi) {
        this.data = data;
        this.bounds = frame.copy();
        this.dpi = dpi;
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        boolean placeable = data.length >= PLACEABLE_SIZE && b.getInt(0) == PLACEABLE_KEY;
        this.unitMode = placeable ? 2 : 1;
        int start = placeable ? PLACEABLE_SIZE : 0;
        if (data.length < start + 18) {
            throw new IllegalArgumentException("The WMF header is truncated.");
        }
        // mtHeaderSize counts 16-bit words; mtNoObjects sits at offset 10 of the header.
        int headerWords = b.getShort(start + 2) & 0xFFFF;
        this.recordsOffset = start + Math.max(headerWords, 9) * 2;
        this.objectCount = b.getShort(start + 10) & 0xFFFF;
    }

    /** Copies the frame into the given rectangle (the initial window of a device context). */
    public void initViewport(RectangleF target) {
        bounds.copyTo(target);
    }

    public RectangleF getBounds() {
        return bounds.copy();
    }

    /** The size of the frame. */
    public SizeF getSize() {
        return bounds.getSize();
    }

    /** The extent a recorder maps the picture onto: the frame size. */
    public SizeF getExtent() {
        return getSize();
    }

    /** Logical units per inch. */
    public float getDpi() {
        return dpi;
    }

    public int getUnitMode() {
        return unitMode;
    }

    /** The byte offset of the first record. */
    public int getRecordsOffset() {
        return recordsOffset;
    }

    /** The number of object slots (mtNoObjects) the records use. */
    public int getObjectCount() {
        return objectCount;
    }

    /** The stream over the metafile bytes; one stream is shared by all callers. */
    public ImageStream getStream() {
        if (data == null) {
            throw new IllegalStateException("The header has no metafile data.");
        }
        if (stream == null) {
            stream = new MemoryStream(data, false);
        }
        return stream;
    }
}
