package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.colors.ColorValue;

/**
 * Single-color brush; the color can never be null, even after construction.
 */
public class SolidBrush extends Brush {
    private ColorValue color;

    public SolidBrush(ColorValue color) {
        super(0);
        setColor(color);
    }

    public final void setColor(ColorValue value) {
        if (value == null)
            throw new ArgumentNullException("value");
        color = value;
    }

    public final ColorValue getColor() {
        return color;
    }

    /** A brush of the drawing colour. */
    public SolidBrush(Color color) {
        this(ColorValue.fromArgb(color.toArgb()));
    }

    /** A brush of the colour. */
    public SolidBrush(com.aspose.slides.internal.graphics.ArgbColor color) {
        this(ColorValue.fromArgb(color.toArgb()));
    }

    /** A brush of the packed ARGB value. */
    public SolidBrush(int argb) {
        this(ColorValue.fromArgb(argb));
    }
}
