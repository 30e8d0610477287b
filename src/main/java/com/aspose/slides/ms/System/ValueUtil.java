package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link IntegerUtil} operations. */
public final class ValueUtil extends IntegerUtil {
    private ValueUtil() {
    }
}
