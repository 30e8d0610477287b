package com.aspose.slides.internal.operators;

import com.aspose.slides.internal.runtime.TypeChecker;

/** The name under which some callers reach the {@link TypeChecker} casts and conversions. */
public final class Operators extends TypeChecker {
    private Operators() {
    }
}
