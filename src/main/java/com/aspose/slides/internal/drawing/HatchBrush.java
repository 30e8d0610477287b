/*
 * A brush that pairs a hatch-style code with a foreground and a background colour, passing type
 * code 1 to Brush. The constructors go through the setters, so a null colour is rejected both at
 * construction and in any later change.
 */
package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.colors.ColorValue;

public class HatchBrush extends Brush {
    private int hatchStyle;
    private ColorValue foreColor;
    private ColorValue backColor;

    public HatchBrush(int hatchStyle, ColorValue foreColor, ColorValue backColor) {
        super(1);
        setHatchStyle(hatchStyle);
        setForeColor(foreColor);
        setBackColor(backColor);
    }

    public HatchBrush(int hatchStyle, Color foreColor, Color backColor) {
        // toColorValue is called on both arguments first, so a null Color fails with
        // NullPointerException before the setters' null check runs.
        this(hatchStyle, foreColor.toColorValue(), backColor.toColorValue());
    }

    /**
     * The style is stored as given; no range check is made here.
     */
    public final void setHatchStyle(int value) {
        hatchStyle = value;
    }

    public final void setForeColor(ColorValue value) {
        if (value == null)
            throw new ArgumentNullException("value");
        foreColor = value;
    }

    public final ColorValue getForeColor() {
        return foreColor;
    }

    public final int getHatchStyle() {
        return hatchStyle;
    }

    public final void setBackColor(ColorValue value) {
        if (value == null)
            throw new ArgumentNullException("value");
        backColor = value;
    }

    public final ColorValue getBackColor() {
        return backColor;
    }
}
