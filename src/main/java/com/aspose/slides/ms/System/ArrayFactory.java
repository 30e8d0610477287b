package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link Array} operations. */
public final class ArrayFactory extends Array {
    private ArrayFactory() {
        super(new Object[0]);
    }
}
