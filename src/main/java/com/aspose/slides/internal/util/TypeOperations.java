package com.aspose.slides.internal.util;

/** The type tests and casts of {@link TypeUtil}, under the name some callers use. */
public final class TypeOperations extends TypeUtil {
    private TypeOperations() {
    }
}
