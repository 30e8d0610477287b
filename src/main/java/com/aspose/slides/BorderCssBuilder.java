package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.StringUtil;

/**
 * The CSS border value ("width style color") of a table cell's border line, as TableHtmlWriter
 * writes it after "border-left: " and the like. The width is in points, written as px like every
 * other length of the page.
 */
class BorderCssBuilder {
    /**
     * A line with no fill, or a fill CSS cannot draw, gives "none". A solid line gives its colour,
     * a gradient line the colour of its first stop, a pattern line its foreground colour.
     */
    static String toCssBorder(ILineFormatEffectiveData line) {
        ArgbColor color = lineColor(line.getFillFormat());
        if (color == null) {
            return "none";
        }
        return StringUtil.format("{0}px {1} {2}", FloatingPointChecks.toCssNumber(line.getWidth()),
                borderStyle(line.getDashStyle()), CssColorFormatter.toRgbaString(color));
    }

    private static ArgbColor lineColor(ILineFillFormatEffectiveData fill) {
        switch (fill.getFillType()) {
            case FillType.Solid:
                return ArgbColor.fromArgb(fill.getSolidFillColor().intValue());
            case FillType.Gradient:
                if (fill.getGradientFormat().getGradientStops().size() == 0) {
                    return null;
                }
                return ((GradientStopEffectiveData) fill.getGradientFormat().getGradientStops().get_Item(0)).getArgbColor();
            case FillType.Pattern:
                return ((PatternFillEffectiveData) fill.getPatternFormat()).getForeColorValue();
            default:
                return null;
        }
    }

    /**
     * The dash styles as the line format numbers them (the prstDash values less one, 11 custom):
     * the dotted ones (1 dot, 8 sysDot) are "dotted", the other dashed ones "dashed", solid and
     * an undefined style (-1) "solid".
     */
    private static String borderStyle(byte dashStyle) {
        switch (dashStyle) {
            case -1:
            case 0:
                return "solid";
            case 1:
            case 8:
                return "dotted";
            default:
                return "dashed";
        }
    }
}
