/*
 * Holds the settings of a hatch fill, fixed at construction and read back through getters;
 * deepClone hands back whatever the inherited copy() returns.
 */
package com.aspose.slides.internal.styling;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Canvas2;

/** A hatch fill: a hatch style drawn in the fore colour over the back colour. */
public class PatternFill extends Canvas2 {
    /**
     * The hatch style is kept as a plain int and is not checked against any range here.
     */
    private final int hatchStyle;
    private final ArgbColor foreColor;
    private final ArgbColor backColor;

    public PatternFill(int hatchStyle, ArgbColor foreColor, ArgbColor backColor) {
        this.hatchStyle = hatchStyle;
        this.foreColor = foreColor;
        this.backColor = backColor;
    }

    public int getHatchStyle() {
        return hatchStyle;
    }

    public ArgbColor getForeColor() {
        return foreColor;
    }

    public ArgbColor getBackColor() {
        return backColor;
    }

    @Override
    public Object deepClone() {
        return copy();
    }
}
