package com.aspose.slides.internal.textencoding;

import com.aspose.slides.ms.System.StringUtil;

/** Fills composite format strings such as "Valid values are between {0} and {1}." for messages. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String format, Object... args) {
        return StringUtil.format(format, args);
    }
}
