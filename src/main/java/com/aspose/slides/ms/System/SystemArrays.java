package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link Array} operations. */
public final class SystemArrays extends Array {
    private SystemArrays() {
        super(new Object[0]);
    }
}
