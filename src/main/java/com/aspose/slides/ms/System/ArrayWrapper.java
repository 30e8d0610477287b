package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link Array} operations. */
public final class ArrayWrapper extends Array {
    private ArrayWrapper() {
        super(new Object[0]);
    }
}
