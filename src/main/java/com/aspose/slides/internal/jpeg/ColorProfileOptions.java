package com.aspose.slides.internal.jpeg;

import com.aspose.slides.internal.color.ColorProfile;

/**
 * The colour profiles used when CMYK or YCCK JPEG data is turned into RGB: the image's own CMYK
 * profile and the target RGB profile. A profile left null, or the useDefaultProfiles switch,
 * makes the decoder use the standard profiles instead.
 */
public class ColorProfileOptions
{
    private final ColorProfile cmykProfile;
    private final ColorProfile rgbProfile;
    private final boolean defaultProfiles;

    public ColorProfileOptions(ColorProfile cmykProfile, ColorProfile rgbProfile, boolean useDefaultProfiles)
    {
        this.cmykProfile = cmykProfile;
        this.rgbProfile = rgbProfile;
        this.defaultProfiles = useDefaultProfiles;
    }

    public final ColorProfile getCmykProfile()
    {
        return cmykProfile;
    }

    public final ColorProfile getRgbProfile()
    {
        return rgbProfile;
    }

    public final boolean useDefaultProfiles()
    {
        return defaultProfiles;
    }
}
