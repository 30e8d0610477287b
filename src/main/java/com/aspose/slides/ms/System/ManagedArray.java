package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link Array} operations. */
public final class ManagedArray extends Array {
    private ManagedArray() {
        super(new Object[0]);
    }
}
