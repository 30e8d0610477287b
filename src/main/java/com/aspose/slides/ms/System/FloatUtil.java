package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link FloatChecks} helpers. */
public final class FloatUtil extends FloatChecks {
    private FloatUtil() {
    }
}
