package com.aspose.slides.internal.util;

/** The {@link com.aspose.slides.internal.runtime.TypeChecker} tests and casts, under the name some callers use. */
public final class TypeHelper extends TypeUtil {
    private TypeHelper() {
    }
}
