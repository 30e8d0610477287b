/*
 * Wraps each format that ExtLstHolder provides in one shared ImageEncoding, reached through static
 * getters. The private constructor passes the format's GUID to the superclass and keeps the
 * format's string as the name that toString returns, so no other encodings can be made.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.imaging.ExtLstHolder;

/** An image file format to encode to, named by its GDI+ format GUID. */
public class ImageEncoding extends ExtLstHolder {
    /**
     * Built once when the class loads, one per format; getDefault hands out this same PNG
     * instance.
     */
    private static final ImageEncoding PNG = new ImageEncoding(ExtLstHolder.png());
    private static final ImageEncoding JPEG = new ImageEncoding(ExtLstHolder.jpeg());
    private static final ImageEncoding EMF = new ImageEncoding(ExtLstHolder.emf());
    private static final ImageEncoding WMF = new ImageEncoding(ExtLstHolder.wmf());
    private static final ImageEncoding BMP = new ImageEncoding(ExtLstHolder.bmp());
    private static final ImageEncoding GIF = new ImageEncoding(ExtLstHolder.gif());
    private static final ImageEncoding TIFF = new ImageEncoding(ExtLstHolder.tiff());

    private final String name;

    /**
     * Copies only the GUID and the display name, so the encoding matches its holder's format
     * without keeping the holder.
     */
    private ImageEncoding(ExtLstHolder format) {
        super(format.getGuid());
        this.name = format.toString();
    }

    public static ImageEncoding getPng() {
        return PNG;
    }

    public static ImageEncoding getJpeg() {
        return JPEG;
    }

    public static ImageEncoding getEmf() {
        return EMF;
    }

    public static ImageEncoding getWmf() {
        return WMF;
    }

    public static ImageEncoding getBmp() {
        return BMP;
    }

    public static ImageEncoding getGif() {
        return GIF;
    }

    public static ImageEncoding getTiff() {
        return TIFF;
    }

    /** PNG: lossless and keeps transparency. */
    public static ImageEncoding getDefault() {
        // The same instance as getPng, so a caller comparing by identity sees the default as PNG.
        return PNG;
    }

    @Override
    public String toString() {
        return name;
    }
}
