package com.aspose.slides.internal.diagnostics;

/** The name under which some callers reach the {@link Diagnostics} fault hooks. */
public final class ExceptionUtil extends Diagnostics {
    private ExceptionUtil() {
    }
}
