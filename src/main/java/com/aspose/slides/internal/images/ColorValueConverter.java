package com.aspose.slides.internal.images;

import com.aspose.slides.internal.colors.ColorValue;

/**
 * Converts between colours and the colour values of binary presentation records, which hold
 * red, green and blue in their low three bytes (0x00BBGGRR).
 */
public final class ColorValueConverter {
    private ColorValueConverter() {
    }

    /** The colour of a record value, with the given alpha. */
    public static ColorValue fromAlphaAndValue(int alpha, long recordValue) {
        int red = (int) (recordValue & 0xFF);
        int green = (int) ((recordValue >> 8) & 0xFF);
        int blue = (int) ((recordValue >> 16) & 0xFF);
        return ColorValue.fromArgb(alpha, red, green, blue);
    }

    /** The record value of an ARGB colour; alpha is dropped. */
    public static long toRecordColor(int argb) {
        long red = (argb >> 16) & 0xFF;
        long green = (argb >> 8) & 0xFF;
        long blue = argb & 0xFF;
        return blue << 16 | green << 8 | red;
    }
}
