package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link Array} operations. */
public final class ArrayUtils extends Array {
    private ArrayUtils() {
        super(new Object[0]);
    }
}
