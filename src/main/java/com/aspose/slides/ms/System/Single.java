package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link FloatChecks} helpers for floats. */
public final class Single extends FloatChecks {
    private Single() {
    }
}
