package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.ElementBase;

/**
 * An image file format identified by its GDI+ format GUID (b96b3cXX-0728-11d3-9d7b-0000f81ef32e).
 * Two formats are equal when their GUIDs are; the shared instances come from the static getters.
 */
public class ExtLstHolder {
    private static final ExtLstHolder MEMORY_BMP = known("b96b3caa", "MemoryBMP");
    private static final ExtLstHolder BMP = known("b96b3cab", "Bmp");
    private static final ExtLstHolder EMF = known("b96b3cac", "Emf");
    private static final ExtLstHolder WMF = known("b96b3cad", "Wmf");
    private static final ExtLstHolder JPEG = known("b96b3cae", "Jpeg");
    private static final ExtLstHolder PNG = known("b96b3caf", "Png");
    private static final ExtLstHolder GIF = known("b96b3cb0", "Gif");
    private static final ExtLstHolder TIFF = known("b96b3cb1", "Tiff");
    private static final ExtLstHolder EXIF = known("b96b3cb2", "Exif");
    private static final ExtLstHolder ICON = known("b96b3cb5", "Icon");

    private final ElementBase guid;
    private final String name;

    public ExtLstHolder(ElementBase guid) {
        this(guid, null);
    }

    private ExtLstHolder(ElementBase guid, String name) {
        this.guid = guid;
        this.name = name;
    }

    private static ExtLstHolder known(String prefix, String name) {
        return new ExtLstHolder(new ElementBase(prefix + "-0728-11d3-9d7b-0000f81ef32e"), name);
    }

    public static ExtLstHolder memoryBmp() {
        return MEMORY_BMP;
    }

    public static ExtLstHolder bmp() {
        return BMP;
    }

    public static ExtLstHolder emf() {
        return EMF;
    }

    public static ExtLstHolder wmf() {
        return WMF;
    }

    public static ExtLstHolder jpeg() {
        return JPEG;
    }

    public static ExtLstHolder png() {
        return PNG;
    }

    public static ExtLstHolder gif() {
        return GIF;
    }

    public static ExtLstHolder tiff() {
        return TIFF;
    }

    public static ExtLstHolder exif() {
        return EXIF;
    }

    public static ExtLstHolder icon() {
        return ICON;
    }

    public static ExtLstHolder getPng() {
        return PNG;
    }

    public static ExtLstHolder getGif() {
        return GIF;
    }

    public static ExtLstHolder getTiff() {
        return TIFF;
    }

    public static ExtLstHolder getIcon() {
        return ICON;
    }

    /** The format bitmaps are saved in when the caller names none: PNG, lossless with alpha. */
    public static ExtLstHolder getDefaults() {
        return PNG;
    }

    /** The format's GUID. */
    public ElementBase getId() {
        return guid;
    }

    public ElementBase getGuid() {
        return guid;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ExtLstHolder && ((ExtLstHolder) obj).guid.equals(guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    /** The format's name, such as "Png", or "[ImageFormat: guid]" for an unknown GUID. */
    @Override
    public String toString() {
        ExtLstHolder[] all = {MEMORY_BMP, BMP, EMF, WMF, JPEG, PNG, GIF, TIFF, EXIF, ICON};
        for (ExtLstHolder f : all) {
            if (f != null && f.guid.equals(guid)) {
                return f.name;
            }
        }
        return "[ImageFormat: " + guid + "]";
    }

    /** The format's name, such as "Jpeg"; see {@link #toString()}. */
    public String getName() {
        return toString();
    }
}
