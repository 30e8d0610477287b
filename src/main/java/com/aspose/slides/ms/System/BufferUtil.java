package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link Array} operations. */
public final class BufferUtil extends Array {
    private BufferUtil() {
        super(new Object[0]);
    }
}
