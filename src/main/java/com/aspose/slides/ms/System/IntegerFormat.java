package com.aspose.slides.ms.System;

/** Integer text in a .NET numeric format such as D2 or X4. */
public final class IntegerFormat {
    private IntegerFormat() {
    }

    public static String format(int value, String format) {
        return StringUtil.formatValue(value, format);
    }

    public static String format(long value, String format) {
        return StringUtil.formatValue(value, format);
    }
}
