package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Brush;

/**
 * A brush that fills with a hatch pattern: a GDI+ hatch style code (0..52; a metafile's
 * HS_HORIZONTAL .. HS_DIAGCROSS map to 0..5) drawn in the fore colour over the back colour.
 */
public class FillBrush extends Brush {
    private final int hatchStyle;
    private final int foreColor;
    private final int backColor;

    public FillBrush(int hatchStyle, int foreColor, int backColor) {
        if (hatchStyle < 0 || hatchStyle > 52) {
            throw new com.aspose.slides.exceptions.ArgumentException("Invalid hatch style: " + hatchStyle);
        }
        this.hatchStyle = hatchStyle;
        this.foreColor = foreColor;
        this.backColor = backColor;
    }

    public int getHatchStyle() {
        return hatchStyle;
    }

    public ArgbColor getForegroundColor() {
        return ArgbColor.fromArgb(foreColor);
    }

    public ArgbColor getBackgroundColor() {
        return ArgbColor.fromArgb(backColor);
    }

    @Override
    public Brush deepClone() {
        return new FillBrush(hatchStyle, foreColor, backColor);
    }
}
