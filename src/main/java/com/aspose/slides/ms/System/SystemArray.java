package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link Array} operations. */
public final class SystemArray extends Array {
    private SystemArray() {
        super(new Object[0]);
    }
}
