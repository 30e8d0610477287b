package com.aspose.slides.internal.util;

/** String tests. */
public final class StringChecks {
    private StringChecks() {
    }

    /** True when the string has a character other than white space. */
    public static boolean hasText(String s) {
        return CommonUtils.hasText(s);
    }
}
