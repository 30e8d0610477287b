package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.colors.ColorValue;

/**
 * Colours used for text lines drawn without a colour of their own.
 */
public final class StockBrushes
{
    /** Opaque black. */
    public static final ColorValue DEFAULT = ColorValue.fromArgb(255, 0, 0, 0);

    private StockBrushes()
    {
    }
}
