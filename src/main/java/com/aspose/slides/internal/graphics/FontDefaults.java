package com.aspose.slides.internal.graphics;

/**
 * The font used when a requested one cannot be found.
 */
public final class FontDefaults
{
    private static final FontDefaults INSTANCE = new FontDefaults();

    private FontDefaults()
    {
    }

    public static FontDefaults getInstance()
    {
        return INSTANCE;
    }

    /** The name of the default family. */
    public String getDefault()
    {
        return FontFamily.getDefaultFamily().getName();
    }
}
