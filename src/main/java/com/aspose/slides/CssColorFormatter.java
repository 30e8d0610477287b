package com.aspose.slides;

class CssColorFormatter
{
    public static String toRgbaString(com.aspose.slides.internal.graphics.ArgbColor color)
    {
        // Alpha 0–255 is scaled to 0–1, so 255 gives 1. The components are bytes, read unsigned.
        return com.aspose.slides.ms.System.StringUtil.format(
            "rgba({0}, {1}, {2}, {3})",
            color.getRed() & 0xff,
            color.getGreen() & 0xff,
            color.getBlue() & 0xff,
            (color.getAlpha() & 0xff) / 255f);
    }
}
