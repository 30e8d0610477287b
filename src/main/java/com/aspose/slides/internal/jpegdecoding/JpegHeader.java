package com.aspose.slides.internal.jpegdecoding;

import com.aspose.slides.internal.imageerrors.ImageException;

/**
 * What the markers before the first scan tell: the frame and the colour transform flags (a JFIF
 * APP0 segment, or an Adobe APP14 segment with its transform byte).
 */
public final class JpegHeader {
    private final JpegReader reader;
    private JpegFrame frame;
    private boolean jfif;
    private int adobeTransform = -1;

    JpegHeader(JpegReader reader) {
        this.reader = reader;
    }

    /** Reads the markers up to the frame header and leaves the reader at the start again. */
    static JpegHeader read(JpegReader reader) {
        JpegHeader header = new JpegHeader(reader);
        reader.reset();
        if (reader.readByte() != 0xFF || reader.readByte() != 0xD8) {
            throw new ImageException("The data is not a JPEG image.", null);
        }
        while (header.frame == null) {
            int marker = reader.nextMarker();
            if (marker == 0xD9 || marker == 0xDA) {
                throw new ImageException("The JPEG data has no frame header.", null);
            }
            if (!header.readSegment(marker)) {
                reader.skip(reader.readUInt16() - 2);
            }
        }
        reader.reset();
        return header;
    }

    /** Reads the segments the header keeps (APP0, APP14, SOFn); false for any other segment. */
    boolean readSegment(int marker) {
        if (marker == 0xE0 || marker == 0xEE) {
            int length = reader.readUInt16() - 2;
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                data[i] = (byte) reader.readByte();
            }
            if (marker == 0xE0 && length >= 5 && data[0] == 'J' && data[1] == 'F' && data[2] == 'I' && data[3] == 'F') {
                jfif = true;
            } else if (marker == 0xEE && length >= 12 && data[0] == 'A' && data[1] == 'd' && data[2] == 'o'
                    && data[3] == 'b' && data[4] == 'e') {
                adobeTransform = data[11] & 0xFF;
            }
            return true;
        }
        if (marker >= 0xC0 && marker <= 0xC2) {
            frame = JpegFrame.read(reader, marker == 0xC2);
            return true;
        }
        if (marker >= 0xC3 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
            throw new ImageException("Lossless and arithmetic-coded JPEG images are not supported.", null);
        }
        return false;
    }

    public JpegReader getReader() {
        return reader;
    }

    public JpegFrame getFrame() {
        return frame;
    }

    public boolean isJfif() {
        return jfif;
    }

    /** The Adobe APP14 transform: 0 none, 1 YCbCr, 2 YCCK; -1 without that segment. */
    public int getAdobeTransform() {
        return adobeTransform;
    }
}
