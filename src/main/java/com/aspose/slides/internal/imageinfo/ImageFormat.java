/*
 * Maps the first bytes of an encoded image to one of the codes above by testing each known
 * signature in turn and returning the first match; null input, or fewer than four bytes, gives
 * UNKNOWN.
 */
package com.aspose.slides.internal.imageinfo;

/**
 * Recognizes an encoded image by its leading bytes. Codes: 0 unknown, 1 BMP, 2 GIF, 3 PNG,
 * 4 JPEG, 5 TIFF, 6 EMF, 7 WMF.
 */
public final class ImageFormat {
    public static final int UNKNOWN = 0;
    public static final int BMP = 1;
    public static final int GIF = 2;
    public static final int PNG = 3;
    public static final int JPEG = 4;
    public static final int TIFF = 5;
    public static final int EMF = 6;
    public static final int WMF = 7;

    private ImageFormat() {
    }

    public static int getFormatType(byte[] data) {
        if (data == null || data.length < 4) {
            return UNKNOWN;
        }
        // Bytes are masked to 0..255 so they compare correctly against unsigned values such as
        // 0xFF.
        int b0 = data[0] & 0xFF;
        int b1 = data[1] & 0xFF;
        int b2 = data[2] & 0xFF;
        int b3 = data[3] & 0xFF;
        if (b0 == 0xFF && b1 == 0xD8 && b2 == 0xFF) {
            return JPEG;
        }
        if (b0 == 0x89 && b1 == 'P' && b2 == 'N' && b3 == 'G') {
            return PNG;
        }
        if (b0 == 'G' && b1 == 'I' && b2 == 'F' && b3 == '8') {
            return GIF;
        }
        if (b0 == 'B' && b1 == 'M') {
            return BMP;
        }
        if ((b0 == 'I' && b1 == 'I' && b2 == 42 && b3 == 0) || (b0 == 'M' && b1 == 'M' && b2 == 0 && b3 == 42)) {
            return TIFF;
        }
        if (b0 == 0xD7 && b1 == 0xCD && b2 == 0xC6 && b3 == 0x9A) {
            return WMF;
        }
        // EMF is tested before the general WMF case because both can start with 01 00 00 00; only
        // data with " EMF" at offset 40 counts as EMF, and anything else falls through to WMF.
        if (b0 == 1 && b1 == 0 && b2 == 0 && b3 == 0 && data.length >= 44
                && data[40] == ' ' && data[41] == 'E' && data[42] == 'M' && data[43] == 'F') {
            return EMF;
        }
        if (b0 == 1 && b1 == 0 && (b2 == 9 || b2 == 0) && b3 == 0) {
            return WMF;
        }
        return UNKNOWN;
    }
}
