package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link Array} operations. */
public final class ArrayUtil extends Array {
    private ArrayUtil() {
        super(new Object[0]);
    }
}
