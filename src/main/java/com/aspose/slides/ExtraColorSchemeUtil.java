/*
 * Moves the eight theme colours of an ExtraColorScheme between a list of packed colour values, its
 * IColorScheme and a record header. applySortedOrder uses brightness to decide which of the first
 * four colours fill the dark and light slots. applyColors writes the eight colours into the slots
 * the mapping names and sets four fixed accents. exportColors writes the defined colours back into
 * a new Header child of a record. Both directions use the same mapping,
 * getColorIndex(AngleConverter.clampIndex(i)), to link list position i to a scheme slot.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.images.ColorValueConverter;
import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.Header;
import com.aspose.slides.ms.System.MathUtil;

class ExtraColorSchemeUtil
{

    /**
     * Reads red from the low byte, green from the next byte and blue from the third, then averages
     * the smallest and largest channel on the 0..255 scale. For 0x0000FF, red is 1 and the others
     * are 0, so the result is 127.5.
     */
    private static double luminance(long col)
    {
        col = col & 0xFFFFFFFFL; // Force as unsigned
        double r = (double)((col & 0xFF) & 0xFFFFFFFFL) / (double)0xFF;
        double g = (double)((((col >> 8) & 0xFFFFFFFFL) & 0xFF) & 0xFFFFFFFFL) / (double)0xFF;
        double b = (double)((((col >> 16) & 0xFFFFFFFFL) & 0xFF) & 0xFFFFFFFFL) / (double)0xFF;

        // Brightness computed as taking the average of the min and max values.
        double minRgb = MathUtil.min(r, MathUtil.min(g, b));
        double maxRgb = MathUtil.max(r, MathUtil.max(g, b));
        double value = (minRgb + maxRgb) * 255.0 / 2.0;
        return value;
    }

    static void applyColors(List<Long> themeColors, ExtraColorScheme extraColorScheme)
    {
        ThemeColorMapping fontScheme = extraColorScheme.getFontScheme();
        IColorScheme colorScheme = extraColorScheme.getColorScheme();

        // themeColors must hold at least eight entries. Each one lands in whichever slot the
        // mapping gives for its position.
        for (int i = 0; i < 8; i++)
        {
            // Convert color to solid if transparent (see 0xFF constant) to
            // prevent using alpha value for such color in color conversions.
            ColorFormat colorFormat = (ColorFormat)colorScheme.getByColorSchemeIndex(fontScheme.getColorIndex(AngleConverter.clampIndex(i)));
            colorFormat.setColorFromValue(ArgbColor.fromArgb(ColorValueConverter.fromAlphaAndValue(0xFF, themeColors.get_Item(i).longValue()).toArgb()));
        }

        // 4 standard accent colors are added to the scheme
        ((ColorFormat)colorScheme.getByColorSchemeIndex(ColorSchemeIndex.Accent3)).setColorFromValue(ArgbColor.fromRgb(155, 187, 89));
        ((ColorFormat)colorScheme.getByColorSchemeIndex(ColorSchemeIndex.Accent4)).setColorFromValue(ArgbColor.fromRgb(128, 100, 162));
        ((ColorFormat)colorScheme.getByColorSchemeIndex(ColorSchemeIndex.Accent5)).setColorFromValue(ArgbColor.fromRgb(75, 172, 198));
        ((ColorFormat)colorScheme.getByColorSchemeIndex(ColorSchemeIndex.Accent6)).setColorFromValue(ArgbColor.fromRgb(247, 150, 70));
    }

    static void exportColors(ExtraColorScheme extraColorScheme, BaseRecord rec, boolean forQuill)
    {
        // A null scheme adds no header to the record.
        if (extraColorScheme == null)
            return;

        Header header = new Header();
        header.getRecordHeader().setInstance(forQuill ? (short)6 : (short)1);

        for (int i = 0; i < 8; i++)
        {
            IColorFormat color = extraColorScheme.getColorScheme().getByColorSchemeIndex(extraColorScheme.getFontScheme().getColorIndex(AngleConverter.clampIndex(i)));

            // Only slots with a defined colour type are written; the other positions keep what the
            // new Header holds.
            if (color != null && color.getColorType() != -1)
                header.getColors().set_Item(i, ColorValueConverter.toRecordColor(((ColorFormat)color).getColorValue().toArgb()));
        }

        rec.addChild(header);
    }

    static void applySortedOrder(List<Long> themeColors, ExtraColorScheme extraColorScheme)
    {
        // Sorting colors by luminance in ascending order. Lighter colors will have a higher index then.

        int[] originalOrder;
        double[] luminances;
        originalOrder = new int[4];
        luminances = new double[4];

        // Only the first four theme colours take part, so themeColors needs at least four entries.
        for (int i = 0; i < 4; i++)
        {
            originalOrder[i] = i;
            luminances[i] = luminance(themeColors.get_Item(i));
        }

        // A bubble sort on positions; the strict comparison keeps equal colours in their original
        // order. The XOR swap is correct because j and j - 1 are always different cells.
        for (int i = 0; i < 3; i++)
            for (int j = 3; j > i; j--)
                if (luminances[originalOrder[j - 1]] > luminances[originalOrder[j]])
                {
                    // Swap
                    originalOrder[j] ^= originalOrder[j - 1];
                    originalOrder[j - 1] ^= originalOrder[j];
                    originalOrder[j] ^= originalOrder[j - 1];
                }
        // The two darkest colours become Dark1 and Dark2, the brightest becomes Light1 and the
        // second brightest Light2. For luminances 200, 10, 120, 50 the order is 1, 3, 2, 0:
        // position 1 is Dark1, 3 is Dark2, 2 is Light2 and 0 is Light1.
        extraColorScheme.getFontScheme().setColorIndex(originalOrder[0], ColorSchemeIndex.Dark1);
        extraColorScheme.getFontScheme().setColorIndex(originalOrder[1], ColorSchemeIndex.Dark2);
        // Light colors are switched here.
        extraColorScheme.getFontScheme().setColorIndex(originalOrder[2], ColorSchemeIndex.Light2);
        extraColorScheme.getFontScheme().setColorIndex(originalOrder[3], ColorSchemeIndex.Light1);
    }
}
