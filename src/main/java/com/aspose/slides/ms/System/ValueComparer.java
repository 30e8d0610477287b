package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link FloatChecks} comparisons. */
public final class ValueComparer extends FloatChecks {
    private ValueComparer() {
    }
}
