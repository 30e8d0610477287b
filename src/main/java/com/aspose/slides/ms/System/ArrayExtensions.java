package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link Array} operations. */
public final class ArrayExtensions extends Array {
    private ArrayExtensions() {
        super(new Object[0]);
    }
}
