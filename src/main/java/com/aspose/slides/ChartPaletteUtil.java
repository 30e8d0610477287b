/*
 * Builds chart series color palettes from a chart's theme colors. buildPalette sizes the palette
 * from the highest series index, and buildPaletteSized picks a base palette from index modulo 8:
 * one accent color, all six, or six tints of the slot-0 color. buildVariants then spreads that
 * palette over the size, first with lighten rounds and then with darken rounds. Both adjustments
 * work per channel in linear light, converting through the sRGB curve and back, and setColors
 * finally makes each entry fully opaque.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

class ChartPaletteUtil {

    /**
     * Maps an 8-bit channel to linear light with the sRGB curve, clamped to 0..1; 128 gives 0.502,
     * which is above 0.04045, so ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216.
     */
    private static double toLinear(int c8) {
        double c = c8 / 255.0;
        return c < 0 ? 0 : c <= 0.04045 ? c / 12.92 : c <= 1 ? MathUtil.pow((c + 0.055) / 1.055, 2.4) : 1;
    }

    /**
     * Inverse of toLinear with exponent 1/2.4, rounded to a whole channel value; linear 0.216
     * comes back as 128, and values outside 0..1 clamp to 0 or 255.
     */
    private static int toSrgb(double cl) {
        double c = cl < 0 ? 0 : cl <= 0.0031308 ? cl * 12.92 : cl < 1 ? 1.055 * MathUtil.pow(cl, 0.4166666666666667) - 0.055 : 1;
        return TypeChecker.convert(MathUtil.round(c * 255.0, 0, (short) 1), 14);
    }

    /**
     * Compares indexes as unsigned 32-bit values and returns 0 when there are no series, so
     * buildPalette still asks for one color.
     */
    private static int maxSeriesIndex(Chart chart) {
        int max = 0;
        Iterator iterator = chart.getChartData().getSeries().iterator();
        try {
            while (iterator.hasNext()) {
                ChartSeries ser = (ChartSeries) iterator.next();
                if ((ser.getIndex() & 0xffffffffL) > max)
                    max = (int) ser.getIndex();
            }
        } finally {
            if (TypeChecker.implementsType(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        return max;
    }

    /**
     * For a positive amount each linear channel becomes l * amount + (1 - amount), moving it
     * toward full intensity: amount 0.3 turns 0.5 into 0.85. For zero or a negative amount the
     * channel is multiplied by 2 - amount, and toSrgb clamps results above 1. The source alpha is
     * not read.
     */
    static ArgbColor darken(ArgbColor src, double amount) {
        int[] rgb = new int[]{(src.getRed() & 0xFF), (src.getGreen() & 0xFF), (src.getBlue() & 0xFF)};

        for (int i = 0; i < 3; i++) {
            double l = toLinear(rgb[i]);
            double inv = 1.0 - amount;
            if (amount > 0)
                l = l * (1.0 - inv) + inv;
            else
                l = l * (inv + 1.0);
            rgb[i] = toSrgb(l);
        }
        return ArgbColor.fromRgb(rgb[0], rgb[1], rgb[2]);
    }

    /**
     * Rewrites each entry in place with alpha 0xFF and its own color data; null is ignored.
     */
    private static void setColors(ArgbColor[] colors) {
        if (null == colors)
            return;
        for (int i = 0; i < colors.length; ++i) {
            ArgbColor color = ArgbColor.withAlpha(0xFF, colors[i].getColorData().getColorData());
            color.assignTo(colors[i]);
        }
    }

    public static ArgbColor[] buildPalette(Chart chart, int index) {
        return buildPaletteSized(chart, index, maxSeriesIndex(chart) + 1);
    }

    /**
     * Returns null for a size of zero or less. index % 8 picks the scheme, so index 11 gives 3 and
     * a palette grown from theme[0]. A negative index leaves a negative remainder, reaches the
     * default branch and fails buildVariants' size check, giving null.
     */
    public static ArgbColor[] buildPaletteSized(Chart chart, int index, int size) {
        if (size <= 0)
            return null;

        ArgbColor[] theme = (ArgbColor[]) ArrayUtil.toJavaArray(ArrayUtil.createInstance(TypeChecker.typeOf(ArgbColor.class), 6));

        chart.getColorAt((byte) 4).assignTo(theme[0]);
        chart.getColorAt((byte) 5).assignTo(theme[1]);
        chart.getColorAt((byte) 6).assignTo(theme[2]);
        chart.getColorAt((byte) 7).assignTo(theme[3]);
        chart.getColorAt((byte) 8).assignTo(theme[4]);
        chart.getColorAt((byte) 9).assignTo(theme[5]);

        ArgbColor result[] = null;
        int schemeIdx = index % 8;
        switch (schemeIdx) {
            case 0:
                ArgbColor[] accent6Color = new ArgbColor[1];
                accent6Color[0] = theme[5];
                result = buildVariants(accent6Color, schemeIdx, size);
                break;
            case 1:
                // Scheme 1 overwrites the six theme entries with tints of the slot-0 color, one
                // amount per entry; index 41, which is also 1 modulo 8, uses its own amounts.
                ArgbColor txBase = chart.getColorAt((byte) 0).getColorData();
                if (index == 41) {
                    double[] gcnTxAmm = new double[]{0.05, 0.55, 0.78, 0.15, 0.7, 0.3};
                    for (int j = 0; j < 6; ++j) {
                        ArgbColor lighterI = darken(txBase.getColorData(), gcnTxAmm[j]);
                        lighterI.assignTo(theme[j]);
                    }
                    return buildVariants(theme, schemeIdx, size);
                }
                double[] lcnBkAmm = new double[] {0.88, 0.55, 0.78, 0.92, 0.7, 0.3};
                for (int j = 0; j < 6; ++j) {
                    ArgbColor lighterI = darken(txBase.getColorData(), lcnBkAmm[j]);
                    lighterI.assignTo(theme[j]);
                }
                result = buildVariants(theme, schemeIdx, size);
                break;
            case 3:
                ArgbColor[] accent1Color = new ArgbColor[1];
                accent1Color[0] = theme[0];
                result = buildVariants(accent1Color, schemeIdx, size);
                break;
            case 4:
                ArgbColor[] accent2Color = new ArgbColor[1];
                accent2Color[0] = theme[1];
                result = buildVariants(accent2Color, schemeIdx, size);
                break;
            case 5:
                ArgbColor[] accent3Color = new ArgbColor[1];
                accent3Color[0] = theme[2];
                result = buildVariants(accent3Color, schemeIdx, size);
                break;
            case 6:
                ArgbColor[] accent4Color = new ArgbColor[1];
                accent4Color[0] = theme[3];
                result = buildVariants(accent4Color, schemeIdx, size);
                break;
            case 7:
                ArgbColor[] accent5Color = new ArgbColor[1];
                accent5Color[0] = theme[4];
                result = buildVariants(accent5Color, schemeIdx, size);
                break;
            default:
                result = buildVariants(theme, schemeIdx, size);
                break;
        }
        setColors(result);
        return result;
    }

    /**
     * Returns null unless types 1 and 2 get six colors and type 0 or types above 2 get one. Six
     * colors with fewer than six slots are copied unchanged, and one color of type above 2 with
     * one slot is returned as it is.
     */
    private static ArgbColor[] buildVariants(ArgbColor[] basePalette, int type, int size) {
        ArgbColor[] result = (ArgbColor[]) ArrayUtil.toJavaArray(ArrayUtil.createInstance(TypeChecker.typeOf(ArgbColor.class), size));

        if (!(((type == 1 || type == 2) && basePalette.length == 6) ||
                ((type == 0 || type > 2) && basePalette.length == 1)))
            return null; //unexpected palette size

        int n = 0;
        if (basePalette.length == 6 && (size < basePalette.length)) {
            for (int i = 0; i < size; ++i)
                basePalette[i].assignTo(result[n++]);
            return result;
        } else if (type > 2 && size == 1) {
            basePalette[0].assignTo(result[n++]);
            return result;
        }

        // positive is the round count, and each round yields one variant per base color. Six
        // colors therefore need size / 6 + 1 rounds (size 10 gives 2 rounds, cut at 10 entries),
        // and one color needs size rounds. Rounds up to pe lighten; the rest darken.
        int positive = basePalette.length == 6 ? size / 6 + 1 : size;
        int pe = TypeChecker.convert((double) positive / 2.0 + 0.5, 14);
        // the darkening pass continues counting from where the lightening pass stopped
        int i = 1;
        for (; i < pe + 1 && n < size; ++i) {
            // The curve input moves evenly across 30..170: with 2 rounds, i = 1 gives 30 + 140 / 3
            // ≈ 76.7. The darkening loop mirrors this as 170 minus the same step. The curve value
            // divided by 100 is the factor.
            double amm = MathUtil.curve(30 + (140.0 * i) / (positive + 1));
            double mul = amm / 100.0;

            if (basePalette.length == 6) {
                for (int j = 0; j < 6 && n < size; ++j, ++n) {
                    ArgbColor rgb = lighten(basePalette[j].getColorData(), mul);
                    rgb.getColorData().assignTo(result[n]);
                }
            } else {
                ArgbColor rgb = lighten(basePalette[0].getColorData(), mul);
                rgb.getColorData().assignTo(result[n++]);
            }
        }
        for (; i < positive + 1 && n < size; ++i) {
            double amm = MathUtil.inverseCurve(170 - (140.0 * i) / (positive + 1));
            double mul = amm / 100.0;
            if (basePalette.length == 6) {
                for (int j = 0; j < 6 && n < size; ++j, ++n) {
                    ArgbColor rgb = darken(basePalette[j].getColorData(), mul);
                    rgb.getColorData().assignTo(result[n]);
                }
            } else {
                ArgbColor rgb = darken(basePalette[0].getColorData(), mul);
                rgb.getColorData().assignTo(result[n++]);
            }
        }
        return result;
    }

    /**
     * Scales each linear channel by amount and clamps it to 0..1, so a factor under 1 darkens and
     * one over 1 brightens; 0.5 turns channel 128 (linear 0.216) into 0.108, about 92.
     */
    static ArgbColor lighten(ArgbColor src, double amount) {
        int[] rgb = new int[]{(src.getRed() & 0xFF), (src.getGreen() & 0xFF), (src.getBlue() & 0xFF)};

        for (int i = 0; i < 3; i++) {
            double l = toLinear(rgb[i]);
            l = l * amount;
            if (l < 0) l = 0;
            else if (l > 1) l = 1;
            rgb[i] = toSrgb(l);
        }
        return ArgbColor.fromRgb(rgb[0], rgb[1], rgb[2]);
    }
}
