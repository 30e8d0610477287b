package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link FloatChecks} helpers. */
public final class Floats extends FloatChecks {
    private Floats() {
    }
}
