package com.aspose.slides.internal.util;

import com.aspose.slides.internal.runtime.TypeChecker;

/** The name under which some callers reach the {@link TypeChecker} tests and casts. */
public class TypeUtil extends TypeChecker {
    protected TypeUtil() {
    }
}
