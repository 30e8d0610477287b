package com.aspose.slides.internal.imaging;

/**
 * A file format of an image, compared by identity of the shared instances that the static
 * getters return. Each format carries the code that {@link #getFormatType(byte[])} reports for
 * data in it: 1 EMF, 2 WMF, 4 JPEG, 5 PNG, 6 BMP, 7 GIF, 8 TIFF, 0 unknown.
 */
public final class ImageFormat {
    private static final ImageFormat EMF = new ImageFormat("Emf", "image/x-emf", 1);
    private static final ImageFormat WMF = new ImageFormat("Wmf", "image/x-wmf", 2);
    private static final ImageFormat JPEG = new ImageFormat("Jpeg", "image/jpeg", 4);
    private static final ImageFormat PNG = new ImageFormat("Png", "image/png", 5);
    private static final ImageFormat BMP = new ImageFormat("Bmp", "image/bmp", 6);
    private static final ImageFormat MEMORY_BMP = new ImageFormat("MemoryBMP", "image/bmp", 6);
    private static final ImageFormat GIF = new ImageFormat("Gif", "image/gif", 7);
    private static final ImageFormat TIFF = new ImageFormat("Tiff", "image/tiff", 8);
    private static final ImageFormat ICON = new ImageFormat("Icon", "image/x-icon", 0);

    private final String name;
    private final String mimeType;
    private final int code;

    private ImageFormat(String name, String mimeType, int code) {
        this.name = name;
        this.mimeType = mimeType;
        this.code = code;
    }

    public static ImageFormat getEmf() {
        return EMF;
    }

    public static ImageFormat getWmf() {
        return WMF;
    }

    public static ImageFormat getJpeg() {
        return JPEG;
    }

    public static ImageFormat getPng() {
        return PNG;
    }

    public static ImageFormat getBmp() {
        return BMP;
    }

    /** A bitmap held in memory; it saves as BMP. */
    public static ImageFormat getMemoryBmp() {
        return MEMORY_BMP;
    }

    public static ImageFormat getGif() {
        return GIF;
    }

    public static ImageFormat getTiff() {
        return TIFF;
    }

    public static ImageFormat getIcon() {
        return ICON;
    }

    /** The format for intermediate raster images: PNG, lossless and with alpha. */
    public static ImageFormat getDefault() {
        return PNG;
    }

    public static ImageFormat getDefaultFormat() {
        return PNG;
    }

    /** The format in which rendered tiles are handed on: PNG. */
    public static ImageFormat getExportFormat() {
        return PNG;
    }

    /**
     * A format whose data a replaced picture keeps byte for byte: JPEG (re-encoding would lose
     * quality again).
     */
    public static ImageFormat getPreservedFormat() {
        return JPEG;
    }

    /** The second format kept byte for byte: PNG, lossless already. */
    public static ImageFormat getSecondPreservedFormat() {
        return PNG;
    }

    /**
     * The format whose data a replaced picture re-encodes through a bitmap in the same format:
     * BMP, whose many header and palette variants are brought to the one the encoder writes.
     */
    public static ImageFormat getConvertedFormat() {
        return BMP;
    }

    /** The formats that images can be written in. */
    public static ImageFormat[] getAll() {
        return new ImageFormat[] {BMP, JPEG, GIF, TIFF, PNG};
    }

    /** The GDI+ format GUID of this format (see {@link ExtLstHolder}). */
    public com.aspose.slides.ms.System.ElementBase getGuid() {
        return toHolder().getGuid();
    }

    /** The same GUID as getGuid, as the encoders name it. */
    public com.aspose.slides.ms.System.ElementBase getId() {
        return toHolder().getId();
    }

    /** The GUID-based format object with this format's name. */
    public ExtLstHolder toHolder() {
        ExtLstHolder[] all = {ExtLstHolder.memoryBmp(), ExtLstHolder.bmp(), ExtLstHolder.emf(), ExtLstHolder.wmf(),
                ExtLstHolder.jpeg(), ExtLstHolder.png(), ExtLstHolder.gif(), ExtLstHolder.tiff(), ExtLstHolder.icon()};
        for (ExtLstHolder h : all) {
            if (h.toString().equals(name)) {
                return h;
            }
        }
        return ExtLstHolder.png();
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** 1 EMF, 2 WMF, 4 JPEG, 5 PNG, 6 BMP, 7 GIF, 8 TIFF, 0 otherwise. */
    public int getCode() {
        return code;
    }

    /** The code of the format the data's signature shows (see the class comment); 0 if none. */
    public static int getFormatType(byte[] data) {
        if (data == null || data.length < 4) {
            return 0;
        }
        int b0 = data[0] & 0xFF;
        int b1 = data[1] & 0xFF;
        int b2 = data[2] & 0xFF;
        int b3 = data[3] & 0xFF;
        if (b0 == 0xFF && b1 == 0xD8 && b2 == 0xFF) {
            return 4;
        }
        if (b0 == 0x89 && b1 == 'P' && b2 == 'N' && b3 == 'G') {
            return 5;
        }
        if (b0 == 'G' && b1 == 'I' && b2 == 'F' && b3 == '8') {
            return 7;
        }
        if ((b0 == 'I' && b1 == 'I' && b2 == 42 && b3 == 0) || (b0 == 'M' && b1 == 'M' && b2 == 0 && b3 == 42)) {
            return 8;
        }
        if (b0 == 'B' && b1 == 'M') {
            return 6;
        }
        // EMF: record type 1 (EMR_HEADER) and the " EMF" signature at offset 40.
        if (b0 == 1 && b1 == 0 && b2 == 0 && b3 == 0 && data.length >= 44
                && data[40] == ' ' && data[41] == 'E' && data[42] == 'M' && data[43] == 'F') {
            return 1;
        }
        // WMF: the placeable key 9AC6CDD7, or a plain header of type 1 or 2 with header size 9.
        if ((b0 == 0xD7 && b1 == 0xCD && b2 == 0xC6 && b3 == 0x9A) || ((b0 == 1 || b0 == 2) && b1 == 0 && b2 == 9 && b3 == 0)) {
            return 2;
        }
        return 0;
    }

    @Override
    public String toString() {
        return name;
    }
}
