package com.aspose.slides.internal.jpeg;

import com.aspose.slides.internal.color.ColorProfile;

/**
 * The settings of a JPEG encoding: the colour mode of the written data (0 grayscale, 1 YCbCr,
 * 2 CMYK, 3 YCCK, 4 RGB) and, for YCCK, the RGB and CMYK profiles the conversion goes through
 * (null for the standard profiles).
 */
public class JpegOptions
{
    private int colorMode = 1;
    private ColorProfile rgbProfile;
    private ColorProfile cmykProfile;

    public final int getColorMode()
    {
        return colorMode;
    }

    public final void setColorMode(int value)
    {
        colorMode = value;
    }

    public final ColorProfile getRgbProfile()
    {
        return rgbProfile;
    }

    public final void setRgbProfile(ColorProfile value)
    {
        rgbProfile = value;
    }

    public final ColorProfile getCmykProfile()
    {
        return cmykProfile;
    }

    public final void setCmykProfile(ColorProfile value)
    {
        cmykProfile = value;
    }
}
