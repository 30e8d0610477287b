/*
 * Hands out ExtLstHolder's shared format objects for PNG, JPEG, EMF, WMF, BMP, GIF and TIFF, so
 * each call returns the same instance, which compares equal to any holder with that GUID.
 */
package com.aspose.slides.internal.imaging;

/** Image file formats by name, as their GUID-based format objects. */
public final class ImageFormats {
    /**
     * Private, so the class only serves its static getters.
     */
    private ImageFormats() {
    }

    public static ExtLstHolder getPng() {
        return ExtLstHolder.getPng();
    }

    public static ExtLstHolder getJpeg() {
        return ExtLstHolder.jpeg();
    }

    public static ExtLstHolder getEmf() {
        return ExtLstHolder.emf();
    }

    public static ExtLstHolder getWmf() {
        return ExtLstHolder.wmf();
    }

    public static ExtLstHolder getBmp() {
        return ExtLstHolder.bmp();
    }

    public static ExtLstHolder getGif() {
        return ExtLstHolder.getGif();
    }

    public static ExtLstHolder getTiff() {
        return ExtLstHolder.getTiff();
    }
}
