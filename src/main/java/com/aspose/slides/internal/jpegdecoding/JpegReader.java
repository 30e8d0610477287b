package com.aspose.slides.internal.jpegdecoding;

import com.aspose.slides.internal.imageerrors.ImageException;
import com.aspose.slides.internal.io.ImageStream;

/**
 * Reads a JPEG stream: marker segment bytes, 16-bit values most significant byte first, and the
 * bits of entropy-coded data, where a 0xFF byte is followed by a stuffed zero and any other byte
 * after 0xFF is a marker that ends the data.
 */
public class JpegReader {
    private final ImageStream stream;
    private final long start;
    private int bitBuffer;
    private int bitCount;
    private int marker = -1;

    /** Reads from the stream's current position, which reset() returns to. */
    public JpegReader(ImageStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("stream");
        }
        this.stream = stream;
        this.start = stream.getPosition();
    }

    public ImageStream getStream() {
        return stream;
    }

    /** Goes back to the start of the JPEG data. */
    public void reset() {
        stream.setPosition(start);
        resetBits();
        marker = -1;
    }

    public int readByte() {
        int b = stream.readByte();
        if (b < 0) {
            throw new ImageException("Unexpected end of JPEG data.", null);
        }
        return b & 0xFF;
    }

    public int readUInt16() {
        int high = readByte();
        return (high << 8) | readByte();
    }

    public void skip(int count) {
        stream.setPosition(stream.getPosition() + count);
    }

    /** Drops the bits left of the current byte, as at the end of a restart interval. */
    public void resetBits() {
        bitBuffer = 0;
        bitCount = 0;
    }

    /** The marker that ended the entropy-coded data, or -1; reading it clears it. */
    public int takeMarker() {
        int m = marker;
        marker = -1;
        return m;
    }

    /** Puts back a marker read too far, so that the next nextMarker returns it. */
    public void unreadMarker(int code) {
        marker = code;
    }

    /** The next marker code: a pending one, else the next 0xFF xx in the stream. */
    public int nextMarker() {
        int m = takeMarker();
        if (m >= 0) {
            return m;
        }
        int b = readByte();
        while (true) {
            while (b != 0xFF) {
                b = readByte();
            }
            do {
                b = readByte();
            } while (b == 0xFF);
            if (b != 0) {
                return b;
            }
        }
    }

    public int readBit() {
        if (bitCount == 0) {
            int b = 0;
            if (marker < 0) {
                b = stream.readByte();
                if (b < 0) {
                    // Truncated data reads as zeros.
                    b = 0;
                } else if (b == 0xFF) {
                    int next = stream.readByte();
                    while (next == 0xFF) {
                        next = stream.readByte();
                    }
                    if (next != 0) {
                        marker = next < 0 ? 0xD9 : next;
                        b = 0;
                    }
                }
            }
            bitBuffer = b & 0xFF;
            bitCount = 8;
        }
        bitCount--;
        return (bitBuffer >> bitCount) & 1;
    }

    /** count bits, most significant first. */
    public int receive(int count) {
        int v = 0;
        for (int i = 0; i < count; i++) {
            v = (v << 1) | readBit();
        }
        return v;
    }

    /** count bits read as a signed magnitude category value (the EXTEND step). */
    public int receiveExtend(int count) {
        if (count == 0) {
            return 0;
        }
        int v = receive(count);
        return v < (1 << (count - 1)) ? v - (1 << count) + 1 : v;
    }
}
