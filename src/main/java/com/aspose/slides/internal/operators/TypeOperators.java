package com.aspose.slides.internal.operators;

import com.aspose.slides.internal.runtime.TypeChecker;

/** The name under which some callers reach the {@link TypeChecker} type tests ("is"). */
public final class TypeOperators extends TypeChecker {
    private TypeOperators() {
    }
}
