package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.io.ImageStream;

/** Tells a Windows metafile (WMF or EMF) from other image data by the first bytes of a stream. */
public final class MetafileDetector {
    private MetafileDetector() {
    }

    /**
     * True for a placeable WMF (key D7 CD C6 9A), a plain WMF header (type 1 or 2, header size 9
     * words) or an EMF header (record type 1 with " EMF" at offset 40). The stream position is
     * left where it was.
     */
    public static boolean isMetafile(ImageStream stream) {
        long start = stream.getPosition();
        byte[] head = new byte[44];
        int read = 0;
        try {
            while (read < head.length) {
                int n = stream.read(head, read, head.length - read);
                if (n <= 0) {
                    break;
                }
                read += n;
            }
        } finally {
            stream.setPosition(start);
        }
        return isMetafile(head, read);
    }

    static boolean isMetafile(byte[] head, int length) {
        if (length < 4) {
            return false;
        }
        int b0 = head[0] & 0xFF;
        int b1 = head[1] & 0xFF;
        int b2 = head[2] & 0xFF;
        int b3 = head[3] & 0xFF;
        if (b0 == 0xD7 && b1 == 0xCD && b2 == 0xC6 && b3 == 0x9A) {
            return true;
        }
        if ((b0 == 1 || b0 == 2) && b1 == 0 && b2 == 9 && b3 == 0) {
            return true;
        }
        return length >= 44 && b0 == 1 && b1 == 0 && b2 == 0 && b3 == 0
                && head[40] == ' ' && head[41] == 'E' && head[42] == 'M' && head[43] == 'F';
    }
}
