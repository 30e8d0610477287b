package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link MathUtil} functions. */
public final class MathHelper extends MathUtil {
    private MathHelper() {
    }
}
