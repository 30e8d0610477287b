package com.aspose.slides.internal.colors;

/**
 * Colours used when a shape has no fill or stroke of its own: white fill, black stroke.
 */
public final class ColorConstants
{
    public static final ColorValue DEFAULT_FILL = ColorValue.fromArgb(255, 255, 255, 255);

    public static final ColorValue DEFAULT_STROKE = ColorValue.fromArgb(255, 0, 0, 0);

    private ColorConstants()
    {
    }
}
