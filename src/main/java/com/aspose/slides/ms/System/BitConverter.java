package com.aspose.slides.ms.System;

/** The name under which some callers reach {@link com.aspose.slides.internal.conversion.BitConverter}. */
public final class BitConverter extends com.aspose.slides.internal.conversion.BitConverter {
    private BitConverter() {
    }
}
