package com.aspose.slides.internal.imaging;

/** The formats an image can be encoded to, as their GUID-based format objects. */
public final class EncoderFormats {
    private EncoderFormats() {
    }

    public static ExtLstHolder getPng() {
        return ExtLstHolder.getPng();
    }

    public static ExtLstHolder getJpeg() {
        return ExtLstHolder.jpeg();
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
