package com.aspose.slides.internal.types;

/** The name under which callers of this package reach {@link com.aspose.slides.internal.runtime.TypeChecker}. */
public final class TypeChecker extends com.aspose.slides.internal.runtime.TypeChecker {
    private TypeChecker() {
    }
}
