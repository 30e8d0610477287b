package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.Fill;

/** A device brush of a hatch pattern (a GDI+ hatch style code) in a fore and a back colour. */
public class HatchFill extends Fill {
    private final int hatchStyle;
    private final int foreColor;
    private final int backColor;

    public HatchFill(int hatchStyle, int foreColor, int backColor) {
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

    public int getForegroundColor() {
        return foreColor;
    }

    public int getBackgroundColor() {
        return backColor;
    }
}
