/*
 * Parses a JPEG frame header (SOF segment) from a JpegReader and derives the MCU grid the decoder
 * walks. read pulls the fields in stream order, rejects headers it cannot handle and builds one
 * JpegComponent per component. The constructor computes the largest horizontal and vertical
 * sampling factors once, and the MCU counts and stride are computed from them on each call. Fields
 * never change after construction, although getComponents hands out the array itself.
 */
package com.aspose.slides.internal.jpegdecoding;

import com.aspose.slides.internal.jpeg.JpegComponent;
import com.aspose.slides.internal.jpegcommon.BlockMath;

/**
 * A JPEG frame header (SOFn): sample precision, size, components and whether it is progressive.
 * An MCU covers 8 x maxHorizontalSampling by 8 x maxVerticalSampling pixels.
 */
public final class JpegFrame {
    private final int precision;
    private final int width;
    private final int height;
    private final JpegComponent[] components;
    private final boolean progressive;
    /**
     * maxH and maxV are at least 1, because horizontal and vertical clamp each factor to 1 and the
     * loop starts from 1.
     */
    private final int maxH;
    private final int maxV;

    JpegFrame(int precision, int width, int height, JpegComponent[] components, boolean progressive) {
        this.precision = precision;
        this.width = width;
        this.height = height;
        this.components = components;
        this.progressive = progressive;
        // Starting at 1 means an empty component array still gives 1 by 1, so the MCU divisions
        // below never divide by zero.
        int h = 1;
        int v = 1;
        for (JpegComponent c : components) {
            h = Math.max(h, horizontal(c));
            v = Math.max(v, vertical(c));
        }
        this.maxH = h;
        this.maxV = v;
    }

    static int horizontal(JpegComponent c) {
        // The sampling byte holds the horizontal factor in its high nibble and the vertical factor
        // in its low nibble; for example 0x21 gives h=2 and v=1. A zero nibble counts as 1, and
        // the 0x0F mask discards sign extension from the byte cast made in read.
        return Math.max(1, (c.getSamplingFactor() >> 4) & 0x0F);
    }

    static int vertical(JpegComponent c) {
        return Math.max(1, c.getSamplingFactor() & 0x0F);
    }

    static JpegFrame read(JpegReader reader, boolean progressive) {
        int length = reader.readUInt16();
        int precision = reader.readByte();
        int height = reader.readUInt16();
        int width = reader.readUInt16();
        int count = reader.readByte();
        // The length counts its own 2 bytes plus precision 1, height 2, width 2 and count 1, which
        // is 8, and then 3 bytes per component; three components need exactly 17. A height of zero
        // is not rejected here.
        if (length != 8 + 3 * count || count == 0 || count > 4 || width == 0) {
            throw new com.aspose.slides.internal.imageerrors.ImageException("Unsupported JPEG frame header.", null);
        }
        JpegComponent[] components = new JpegComponent[count];
        for (int i = 0; i < count; i++) {
            int id = reader.readByte();
            int sampling = reader.readByte();
            int table = reader.readByte();
            components[i] = new JpegComponent(id, (byte) sampling, table);
        }
        return new JpegFrame(precision, width, height, components, progressive);
    }

    public int getPrecision() {
        return precision;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public JpegComponent[] getComponents() {
        return components;
    }

    public boolean isProgressive() {
        return progressive;
    }

    public int getMaxHorizontalSampling() {
        return maxH;
    }

    public int getMaxVerticalSampling() {
        return maxV;
    }

    public int getMcusPerLine() {
        // For example, width 100 and maxH 2 give 16-pixel-wide MCUs, and ceilDiv(100, 16) gives 7
        // per line.
        return BlockMath.ceilDiv(width, 8 * maxH);
    }

    public int getMcusPerColumn() {
        return BlockMath.ceilDiv(height, 8 * maxV);
    }

    /** The width of a row of decoded samples: whole MCUs. */
    public int getStride() {
        // Continuing the example, 7 * 16 = 112 samples, so each row carries 12 padding samples
        // past the image width.
        return getMcusPerLine() * 8 * maxH;
    }

    /**
     * Matches by identity, not equals, and returns -1 for a component that is not in this frame.
     */
    int indexOf(JpegComponent c) {
        for (int i = 0; i < components.length; i++) {
            if (components[i] == c) {
                return i;
            }
        }
        return -1;
    }
}
