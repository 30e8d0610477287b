package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link Array} operations. */
public final class IntArrays extends Array {
    private IntArrays() {
        super(new Object[0]);
    }
}
