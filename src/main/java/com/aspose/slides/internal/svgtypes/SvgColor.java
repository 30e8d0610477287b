package com.aspose.slides.internal.svgtypes;

import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * A colour as an SVG paint value, #rrggbb. The alpha channel is not part of it: opacity is
 * written in its own attribute.
 */
public class SvgColor {
    private final int rgb;

    public SvgColor(ArgbColor color) {
        this.rgb = color.getRgb();
    }

    @Override
    public String toString() {
        return String.format("#%06x", rgb);
    }
}
