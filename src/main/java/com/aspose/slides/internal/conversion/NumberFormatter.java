package com.aspose.slides.internal.conversion;

import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.NumberStyles;
import com.aspose.slides.ms.System.StringUtil;

/** Text of decimal numbers in .NET numeric formats (invariant symbols). */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(String format, Decimal value, NumberStyles provider) {
        return StringUtil.formatValue(value.toBigDecimal(), format);
    }
}
