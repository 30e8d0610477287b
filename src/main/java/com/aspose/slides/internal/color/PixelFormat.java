package com.aspose.slides.internal.color;

/**
 * Layout of the samples of a pixel: its colour space and how many bytes it takes. Colour space
 * codes: 0 grey, 1 RGB, 2 YCbCr, 3 BGR (RGB after colour conversion), 4 CMYK, 5 YCCK.
 */
public final class PixelFormat
{
    public static final int GRAY = 0;
    public static final int RGB = 1;
    public static final int YCBCR = 2;
    public static final int BGR = 3;
    public static final int CMYK = 4;
    public static final int YCCK = 5;

    private static final PixelFormat GRAY_FORMAT = new PixelFormat(GRAY, 1);
    private static final PixelFormat RGB_FORMAT = new PixelFormat(RGB, 3);
    private static final PixelFormat YCBCR_FORMAT = new PixelFormat(YCBCR, 3);
    private static final PixelFormat CONVERTED_RGB_FORMAT = new PixelFormat(BGR, 3);
    private static final PixelFormat CMYK_FORMAT = new PixelFormat(CMYK, 4);
    private static final PixelFormat YCCK_FORMAT = new PixelFormat(YCCK, 4);

    private final int colorSpace;
    private final int bytesPerPixel;

    private PixelFormat(int colorSpace, int bytesPerPixel)
    {
        this.colorSpace = colorSpace;
        this.bytesPerPixel = bytesPerPixel;
    }

    public static PixelFormat getGray()
    {
        return GRAY_FORMAT;
    }

    public static PixelFormat getRgb()
    {
        return RGB_FORMAT;
    }

    public static PixelFormat getYCbCr()
    {
        return YCBCR_FORMAT;
    }

    /** RGB samples in blue, green, red order, as colour conversion leaves them. */
    public static PixelFormat getConvertedRgb()
    {
        return CONVERTED_RGB_FORMAT;
    }

    public static PixelFormat getCmyk()
    {
        return CMYK_FORMAT;
    }

    public static PixelFormat getYcck()
    {
        return YCCK_FORMAT;
    }

    public int getColorSpace()
    {
        return colorSpace;
    }

    public int getBytesPerPixel()
    {
        return bytesPerPixel;
    }
}
