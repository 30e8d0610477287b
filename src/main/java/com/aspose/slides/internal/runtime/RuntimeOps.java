package com.aspose.slides.internal.runtime;

/** The name under which some callers reach the {@link TypeChecker} tests, casts and conversions. */
public final class RuntimeOps extends TypeChecker {
    private RuntimeOps() {
    }
}
