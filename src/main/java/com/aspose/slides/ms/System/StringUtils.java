package com.aspose.slides.ms.System;

/**
 * The {@link StringUtil} operations plus the order flips used when laying out right-to-left
 * text: reverseOrder turns the text around and restoreOrder turns it back.
 */
public final class StringUtils extends StringUtil {
    private StringUtils() {
    }

    public static String reverseOrder(String text) {
        return reverse(text);
    }

    public static String restoreOrder(String text) {
        return reverse(text);
    }
}
