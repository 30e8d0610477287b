package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link Array} operations. */
public final class ArrayHelper extends Array {
    private ArrayHelper() {
        super(new Object[0]);
    }
}
