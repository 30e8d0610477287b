package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link StringUtil} operations. */
public final class StringHelper extends StringUtil {
    private StringHelper() {
    }
}
