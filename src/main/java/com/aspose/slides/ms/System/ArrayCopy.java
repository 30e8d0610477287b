package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link Array} operations. */
public final class ArrayCopy extends Array {
    private ArrayCopy() {
        super(new Object[0]);
    }
}
